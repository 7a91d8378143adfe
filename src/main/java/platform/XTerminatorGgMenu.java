/*
 * Rebuilds the X-Terminator menu each time it opens. It adds an enable checkbox driven by the
 * XTerminatorGGenabled property, a component from Emulicious.makeMenuXTerminatorGGactionMode, an
 * OS file chooser item, and then the recent X-Terminator OS files. The listeners only set or
 * remove properties or open the chooser, and the next opening reads the properties back.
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

class XTerminatorGgMenu implements MenuListener
{

	private final JMenu menu;
	
	XTerminatorGgMenu(JMenu menu)
	{
		this.menu = menu;
	}
	
	@Override
	public void menuSelected(MenuEvent ev)
	{
		// Clearing is required because every item, including the one from
		// makeMenuXTerminatorGGactionMode, is added again on each call.
		menu.removeAll();
		
		
		// A missing key parses as false, so the box is unchecked until the key holds "true".
		CheckBoxMenuItem cbItem = new CheckBoxMenuItem("Run games via X-Terminator", Boolean.parseBoolean(Emulicious.properties.getProperty("XTerminatorGGenabled")));
		cbItem.setEnabled(Emulicious.canEnableMasterEverdrive());		
		cbItem.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				// Unchecking deletes the key rather than storing "false", so absence means
				// disabled.
				if (!cbItem.isSelected())
				{
					Emulicious.properties.remove("XTerminatorGGenabled");
				}
				else
				{
					Emulicious.properties.setProperty("XTerminatorGGenabled", "" + cbItem.isSelected());
				}
			}
		});
		this.menu.add(cbItem);	
		
		// The call runs on every opening, so the component it returns is rebuilt along with the
		// rest of the menu.
		this.menu.add(Emulicious.makeMenuXTerminatorGGactionMode());
		
		
		MenuItem miSetOSFile = new MenuItem("Select OS File...", 98);
		miSetOSFile.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{				
				Emulicious.showXTerminatorOSfileChooser(Emulicious.window);
			}
		});		
		this.menu.add(miSetOSFile);
		
		this.menu.addSeparator();
		
		ArrayList<JRadioButtonMenuItem> itemsOS = Emulicious.recentXTerminatorOSfiles.generateMenuItems();
		for (JRadioButtonMenuItem item : itemsOS)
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
