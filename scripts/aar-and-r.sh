#!/usr/bin/env bash
# Unpacks every AAR that maven-dependency-plugin copied into $1, puts its classes
# into target/classes, and runs aapt over the app's res and every library's res,
# so that R (for the app and for each library that reads its own R) is generated.
set -euo pipefail
aars=$1; target=$2
classes=$target/classes; gen=$target/generated-sources/r
mkdir -p "$classes" "$gen"
res_args=(-S src/main/res); pkgs=()
for aar in "$aars"/*.aar; do
  dir=${aar%.aar}
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      # exit code 11: the jar holds nothing but META-INF
      [ -f "$jar" ] && { unzip -qo "$jar" -d "$classes" -x "META-INF/*" >/dev/null || [ $? -eq 11 ]; }
    done
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$gen" -F "$target/resources.ap_" \
  ${extra:+--extra-packages "$extra"}
