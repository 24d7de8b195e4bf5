// Stand-in for QMUI 1.x com.qmuiteam.qmui.widget.dialog.QMUIDialogAction: a dialog button's text and
// its listener.
package com.qmuiteam.qmui.widget.dialog;

public class QMUIDialogAction {
    public interface ActionListener {
        void onClick(QMUIDialog dialog, int index);
    }

    private final CharSequence text;
    private final ActionListener listener;

    public QMUIDialogAction(CharSequence text, ActionListener listener) {
        this.text = text;
        this.listener = listener;
    }

    public CharSequence getText() {
        return text;
    }

    public ActionListener getListener() {
        return listener;
    }
}
