/*
 * Rebuilds the code font menu as check-box items: a "System Default" entry, a separator, then one
 * entry per monospace font name. An entry is ticked when it matches the stored CodeFont property.
 * Each entry's listener gets this runnable, and the font entries also get their font name.
 */
package platform;

import common.CheckBoxMenuItem;
import common.FontUtilities;

import javax.swing.JMenu;

class CodeFontMenuRunnable implements Runnable {

    final CodeFontMenuListener listener;
    private final JMenu codeFontMenu;

    CodeFontMenuRunnable(CodeFontMenuListener listener, JMenu codeFontMenu) {
        this.listener = listener;
        this.codeFontMenu = codeFontMenu;

    }

    /**
     * Rebuild the code font menu from the available monospace fonts.
     */
    @Override
    public void run() {
        // A second run of this runnable on the same menu waits here, so its removeAll and adds
        // cannot interleave with this one.
        synchronized(codeFontMenu) {
            codeFontMenu.removeAll();
            // "System Default" is ticked only when the stored font is exactly "Monospaced", so a
            // missing property leaves every entry unticked.
            CheckBoxMenuItem def = new CheckBoxMenuItem("System Default", "Monospaced".equals(Emulicious.properties.getProperty("CodeFont")));
            codeFontMenu.add(def);
            def.addActionListener(new CodeFontSystemDefaultListener(this));

            codeFontMenu.addSeparator();

            for (String fontName : FontUtilities.getMonospaceFontNames()) {
                CheckBoxMenuItem font = new CheckBoxMenuItem(fontName, fontName.equals(Emulicious.properties.getProperty("CodeFont")));
                codeFontMenu.add(font);
                font.addActionListener(new CodeFontItemListener(this, fontName));
                // re-show an open popup so it picks up the new item
                if (codeFontMenu.getPopupMenu().isVisible()) {
                    codeFontMenu.getPopupMenu().setVisible(false);
                    codeFontMenu.getPopupMenu().setVisible(true);
                }
            }
            // The listener's thread field is cleared while the lock is still held, after the last
            // item has been added.
            listener.thread = null;
        }
    }
}
