package platform;

import common.MenuItem;

import javax.swing.JMenu;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

/**
 * Rebuilds the MSX BIOS menu each time it is opened.
 */
class MSXBIOSMenuListener implements MenuListener {

    private final JMenu menu;

    /**
     * Construct a MenuListener that populates the MSX BIOS menu.
     *
     * @param menu the menu
     */
    MSXBIOSMenuListener(JMenu menu) {
        super();
        this.menu = menu;
    }

    /*
     * Method menuSelected
     *
     * @param e MenuEvent
     *
     * @see
     * javax.swing.event.MenuListener.menuSelected(MenuEvent)
     */
    @Override
    public void menuSelected(MenuEvent e) {
        // Emptied and rebuilt on every open, so the radio states always reflect the current
        // properties.
        menu.removeAll();

        MenuItem select = new MenuItem("Select File...", 115);
        select.addActionListener(new ShowMsxBiosFileChooserListener(this));
        menu.add(select);

        menu.addSeparator();
        
        // Checked only when no BIOS file is stored in the properties.
        JRadioButtonMenuItem none = new JRadioButtonMenuItem("C-BIOS (only cartridges supported)", Emulicious.properties.getProperty("MSXBIOS") == null);
        none.addActionListener(new MSXBIOSDefaultListener(this));
        menu.add(none);

        // Recent files are appended after the default entry, below the separator.
        for (JRadioButtonMenuItem mi : Emulicious.recentMSXBIOSfiles.generateMenuItems()) {
            menu.add(mi);
        }
    }

    /*
     * Method menuDeselected
     *
     * @param e MenuEvent
     *
     * @see
     * javax.swing.event.MenuListener.menuDeselected(MenuEvent)
     */
    @Override
    public void menuDeselected(MenuEvent e) {
    }

    /*
     * Method menuCanceled
     *
     * @param e MenuEvent
     *
     * @see
     * javax.swing.event.MenuListener.menuCanceled(MenuEvent)
     */
    @Override
    public void menuCanceled(MenuEvent e) {
    }

}
