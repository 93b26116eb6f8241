package com.belneno.procuratorate.utils;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps track of the QMUI loading tips that the screens show, from show until dismiss.
 */
public class ControlManager {

    private static volatile ControlManager instance;

    private final List<QMUITipDialog> tipDialogList = new ArrayList<>();

    private ControlManager() {
    }

    public static ControlManager getInstance() {
        if (instance == null) {
            synchronized (ControlManager.class) {
                if (instance == null) {
                    instance = new ControlManager();
                }
            }
        }
        return instance;
    }

    /**
     * Registers a tip that has just been shown.
     */
    public void addQMUITipDialogList(QMUITipDialog dialog) {
        if (dialog != null && !tipDialogList.contains(dialog)) {
            tipDialogList.add(dialog);
        }
    }

    /**
     * Unregisters a dismissed tip. Screens call this even when they showed no tip, so null is
     * accepted. Tips that are no longer showing (replaced by a newer one and closed with their
     * window) are dropped at the same time, so no finished screen stays referenced here.
     */
    public void removeQMUITipDialog(QMUITipDialog dialog) {
        if (dialog != null) {
            tipDialogList.remove(dialog);
        }
        Iterator<QMUITipDialog> iterator = tipDialogList.iterator();
        while (iterator.hasNext()) {
            if (!iterator.next().isShowing()) {
                iterator.remove();
            }
        }
    }
}
