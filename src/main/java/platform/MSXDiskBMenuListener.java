package platform;

import common.MenuItem;

import javax.swing.JMenu;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

/**
 * Rebuilds the drive B menu each time it is opened; unlike the BIOS and Disk ROM menus, it also
 * acts on the running system.
 */
class MSXDiskBMenuListener implements MenuListener {

    private final JMenu menu;

    /**
     * Construct a MenuListener that populates the MSX disk drive B menu.
     *
     * @param menu the menu
     */
    MSXDiskBMenuListener(JMenu menu) {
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
        // Emptied and rebuilt on every open, so the radio states follow the current properties.
        menu.removeAll();

        MenuItem select = new MenuItem("Select File...", 115);
        select.addActionListener(new MSXDiskBSelectFileListener(this));
        menu.add(select);

        menu.addSeparator();
        
        // Checked only when no drive B image is stored.
        JRadioButtonMenuItem none = new JRadioButtonMenuItem("No Disk", Emulicious.properties.getProperty("MSXDiskB") == null);
        none.addActionListener(new MSXDiskBNoneListener(this));
        menu.add(none);

        for (JRadioButtonMenuItem mi : Emulicious.recentMSXdiskBfiles.generateMenuItems()) {
            menu.add(mi);
            // The item stores its path before any listener runs; this one reads it.
            mi.addActionListener(new MSXDiskBRecentListener(this));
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
