/*
 * Rebuilds the contents of a Swing menu each time it opens, using the shared Emulicious properties
 * and recent-file lists. menuSelected clears the menu and then adds, in order: an enable checkbox,
 * an OS file chooser item with its recent OS files, and a font chooser item with a "Derive from
 * system font" option and recent font files. Each listener only writes or removes a property. The
 * next opening reads those properties back to set the checked states, so this class keeps no state
 * of its own beyond the menu.
 */
package platform;

import common.CheckBoxMenuItem;
import common.MenuItem;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JMenu;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

class EverdriveGgMenu implements MenuListener
{

	private final JMenu menu;
	
	EverdriveGgMenu(JMenu menu)
	{
		this.menu = menu;
	}
	
	@Override
	public void menuSelected(MenuEvent ev)
	{
		// Every entry below is re-created on each call, so clearing first stops items from piling
		// up over repeated openings.
		menu.removeAll();
		
		
		// An absent key gives null, and Boolean.parseBoolean turns that into false, so the box
		// starts unchecked unless the key holds "true".
		CheckBoxMenuItem cbItem = new CheckBoxMenuItem("Run games via Everdrive GG", Boolean.parseBoolean(Emulicious.properties.getProperty("EverdriveGGenabled")));
		cbItem.setEnabled(Emulicious.canEnableMasterEverdrive());		
		cbItem.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				// Unchecking removes the key instead of storing "false", so an absent key is the
				// off state. Checking stores "true".
				if (!cbItem.isSelected())
				{
					Emulicious.properties.remove("EverdriveGGenabled");
				}
				else
				{
					Emulicious.properties.setProperty("EverdriveGGenabled", "" + cbItem.isSelected());
				}
			}
		});
		this.menu.add(cbItem);	
		
				
		MenuItem miSetOSFile = new MenuItem("Select OS File...", 98);
		miSetOSFile.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{				
				Emulicious.showMasterEverdriveOSfileChooser(Emulicious.window);
			}
		});		
		this.menu.add(miSetOSFile);
		
		this.menu.addSeparator();
		
		ArrayList<JRadioButtonMenuItem> itemsMED = Emulicious.recentMasterEverdriveOSfiles.generateMenuItems();
		for (JRadioButtonMenuItem item : itemsMED)
		{
			this.menu.add(item);
		}
		
		this.menu.addSeparator();
		
		MenuItem miSetFontFile = new MenuItem("Select Font File...", 102);
		miSetFontFile.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{				
				Emulicious.showMasterEverdriveFontFileChooser(Emulicious.window);
			}
		});		
		this.menu.add(miSetFontFile);
		
		this.menu.addSeparator();
		
		// This option is selected only when no font property is set. Any stored value leaves it
		// unselected.
		JRadioButtonMenuItem miDerivedFont = new JRadioButtonMenuItem("Derive from system font", Emulicious.properties.getProperty("MasterEverdriveFont") == null);
		miDerivedFont.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{				
				Emulicious.properties.remove("MasterEverdriveFont");
			}
		});
		this.menu.add(miDerivedFont);
		
				
		ArrayList<JRadioButtonMenuItem> items = Emulicious.recentMasterEverdriveFontFiles.generateMenuItems();
		for (JRadioButtonMenuItem item : items)
		{
			this.menu.add(item);
		}
				
	}

	@Override
	public void menuDeselected(MenuEvent ev)
	{		
	}

	@Override
	public void menuCanceled(MenuEvent ev)
	{
	}
}
