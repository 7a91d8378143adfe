/*
 * Rebuilds the Game Gear BIOS menu on each opening, reading the GameGearBIOS property to decide
 * which radio option starts selected. A missing key selects the built-in BIOS, "NO_BIOS" selects
 * the no-BIOS option, and any other value leaves both unselected. Items from the recent-file list
 * follow. Listeners only set or remove the property.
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

class GameGearBiosMenu implements MenuListener
{

	private final JMenu menu;
	
	GameGearBiosMenu(JMenu menu)
	{
		this.menu = menu;
	}
	
	@Override
	public void menuSelected(MenuEvent ev)
	{
		// Clearing first keeps items from accumulating, since each one is re-created on every
		// opening.
		menu.removeAll();
		
		MenuItem miSelect = new MenuItem("Select File...", 115);	
		miSelect.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{					
				Emulicious.showGameGearBIOSfileChooser(Emulicious.window);
			}
		});		
		menu.add(miSelect);	
		menu.addSeparator();
		
		JRadioButtonMenuItem miEmulicious = new JRadioButtonMenuItem("Emulicious BIOS (high compatibility)", Emulicious.properties.getProperty("GameGearBIOS") == null);
		miEmulicious.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{				
				// An absent key means the built-in BIOS, so removing it selects that option on the
				// next rebuild.
				Emulicious.properties.remove("GameGearBIOS");
			}
		});
		menu.add(miEmulicious);

		JRadioButtonMenuItem miDisabled = new JRadioButtonMenuItem("No BIOS (low compatibility)", "NO_BIOS".equals(Emulicious.properties.getProperty("GameGearBIOS")));
		miDisabled.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{				
				// This must match the "NO_BIOS" literal compared on the line above, or the option
				// would never show as selected.
				Emulicious.properties.setProperty("GameGearBIOS", "NO_BIOS");
			}
		});
		menu.add(miDisabled);		
		
				
		ArrayList<JRadioButtonMenuItem> items = Emulicious.recentGameGearBIOSfiles.generateMenuItems();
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
