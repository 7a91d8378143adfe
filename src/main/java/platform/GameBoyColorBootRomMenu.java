/*
 * Rebuilds the Game Boy Color boot ROM menu each time it opens, from the GameBoyColorBootROM
 * property and its recent-file list. The menu holds a file chooser item, then a radio option for
 * the built-in ROM (selected when the key is absent), then one for no ROM (selected when the key
 * equals "NO_BOOT_ROM"), and then recent files. The listeners only change the property, and the
 * next opening reflects the change.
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

class GameBoyColorBootRomMenu implements MenuListener
{
	private final JMenu menu;
	
	GameBoyColorBootRomMenu(JMenu menu)
	{
		this.menu = menu;
	}
	
	@Override
	public void menuSelected(MenuEvent ev)
	{
		// The menu is emptied first because every entry is created anew below.
		menu.removeAll();
		
		MenuItem miSelect = new MenuItem("Select File...", 115);
		miSelect.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				Emulicious.showGameBoyColorBootROMfileChooser(Emulicious.window);
			}
		});
		
		menu.add(miSelect);	
		menu.addSeparator();
		
		JRadioButtonMenuItem miEmulicious = new JRadioButtonMenuItem("Emulicious Boot ROM (high compatibility)", Emulicious.properties.getProperty("GameBoyColorBootROM") == null);
		miEmulicious.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{				
				// An absent key is the default and selects the built-in ROM, so removing the key
				// is how that option is chosen.
				Emulicious.properties.remove("GameBoyColorBootROM");
			}
		});
		menu.add(miEmulicious);
		
		JRadioButtonMenuItem miDisabled = new JRadioButtonMenuItem("No Boot ROM (low compatibility)", "NO_BOOT_ROM".equals(Emulicious.properties.getProperty("GameBoyColorBootROM")));
		miDisabled.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{				
				// The same "NO_BOOT_ROM" string is compared on rebuild, so both places must stay
				// in step.
				Emulicious.properties.setProperty("GameBoyColorBootROM", "NO_BOOT_ROM");
			}
		});
		menu.add(miDisabled);
				
		ArrayList<JRadioButtonMenuItem> items = Emulicious.recentGameBoyColorBootROMfiles.generateMenuItems();
		for (JRadioButtonMenuItem item : items)
		{
			menu.add(item);
		}
	}

	@Override
	public void menuDeselected(MenuEvent ev) {
	}

	@Override
	public void menuCanceled(MenuEvent ev)
	{
		
	}
}
