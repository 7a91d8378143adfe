package platform;

import common.MenuItem;

import javax.swing.JMenu;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

/**
 * Rebuilds the MSX Disk ROM menu each time it is opened.
 */
class MSXDiskROMMenuListener implements MenuListener {

    private final JMenu menu;

    /**
     * Construct a MenuListener that populates the MSX Disk ROM menu.
     *
     * @param menu the menu
     */
    MSXDiskROMMenuListener(JMenu menu) {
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
        select.addActionListener(new MSXDiskROMSelectFileListener(this));
        menu.add(select);

        menu.addSeparator();
        
        // Checked only when no Disk ROM file is stored; without one, dsk images are unsupported.
        JRadioButtonMenuItem none = new JRadioButtonMenuItem("No Disk ROM (Does not support dsk images)", Emulicious.properties.getProperty("MSXDiskROM") == null);
        none.addActionListener(new MSXDiskROMNoneListener(this));
        menu.add(none);

        // Recent Disk ROM files follow the "none" entry.
        for (JRadioButtonMenuItem mi : Emulicious.recentMSXdiskROMfiles.generateMenuItems()) {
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
