/*
 * Rebuilds a Game Boy boot ROM menu on each opening: a file chooser item, two radio options for
 * the built-in ROM and for no ROM, and then the recent files. Which option shows as selected comes
 * from the GameBoyBootROM property at build time. An absent key selects the first option,
 * "NO_BOOT_ROM" selects the second, and any other value selects neither.
 */
package platform;

import common.MenuItem;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JMenu;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

class GameBoyBootRomMenu implements MenuListener
{

	private final JMenu menu;
	
	GameBoyBootRomMenu(JMenu menu)
	{
		this.menu = menu;
	}
	
	@Override
	public void menuSelected(MenuEvent ev)
	{
		// All items are re-created below, so clearing first keeps repeated openings from
		// duplicating them.
		menu.removeAll();
		
		MenuItem miSelect = new MenuItem("Select File...", 115);
		miSelect.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				Emulicious.showGameBoyBootROMfileChooser(Emulicious.window);
			}
		});		
		menu.add(miSelect);
		menu.addSeparator();
		
		
		JRadioButtonMenuItem miEmulicious = new JRadioButtonMenuItem("Emulicious Boot ROM (high compatibility)", Emulicious.properties.getProperty("GameBoyBootROM") == null);
		miEmulicious.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{				
				// Removing the key, rather than storing a value, is what marks the built-in ROM as
				// chosen on the next rebuild.
				Emulicious.properties.remove("GameBoyBootROM");
			}
		});
		menu.add(miEmulicious);

		JRadioButtonMenuItem miDisabled = new JRadioButtonMenuItem("No Boot ROM (low compatibility)", "NO_BOOT_ROM".equals(Emulicious.properties.getProperty("GameBoyBootROM")));
		miDisabled.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{				
				// This sentinel replaces any stored file value, so neither recent-file entry's
				// selection nor the first option applies afterwards.
				Emulicious.properties.setProperty("GameBoyBootROM", "NO_BOOT_ROM");
			}
		});
		menu.add(miDisabled);
				
		ArrayList<JRadioButtonMenuItem> items = Emulicious.recentGameBoyBootROMfiles.generateMenuItems();
		for (JRadioButtonMenuItem item : items)
		{
			menu.add(item);
		}
	}

	@Override
	public void menuDeselected(MenuEvent ev) {
	}

	@Override
	public void menuCanceled(MenuEvent ev) {
	}
}
