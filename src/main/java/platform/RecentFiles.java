package platform;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.JRadioButtonMenuItem;

/**
 * The files last chosen for one property key, newest first, kept in the properties under
 * key.recent.0, key.recent.1, ...
 */
class RecentFiles {

	/**
	 * At most this many entries are kept, in the slots 0 to MAX-1.
	 */
	private static final int MAX = 10;

	private final String key;

	RecentFiles(String key) {
		this.key = key;
	}

	private List<String> getFiles() {
		List<String> files = new ArrayList<>();
		for (int i = 0; i < MAX; i++) {
			String path = Emulicious.properties.getProperty(key + ".recent." + i);
			// A gap ends the list, so entries after a missing slot are never read.
			if (path == null) {
				break;
			}
			files.add(path);
		}
		return files;
	}

	/**
	 * Puts path first; a path that is listed already moves up.
	 */
	void add(String path) {
		List<String> files = getFiles();
		// Drops the first equal entry, so a moved-up path is not listed twice.
		files.remove(path);
		files.add(0, path);
		// The list may reach MAX+1 here; that last entry is not written, so the oldest drops off.
		// Slots are only overwritten, never removed.
		for (int i = 0; i < MAX && i < files.size(); i++) {
			Emulicious.properties.setProperty(key + ".recent." + i, files.get(i));
		}
	}

	/**
	 * An item for each file, checked when the key holds it; choosing one stores it under the key.
	 */
	ArrayList<JRadioButtonMenuItem> generateMenuItems() {
		ArrayList<JRadioButtonMenuItem> items = new ArrayList<>();
		for (String path : getFiles()) {
			// Checked only when the key holds exactly this path string.
			items.add(new JRadioButtonMenuItem(path, path.equals(Emulicious.properties.getProperty(key))) {
				@Override
				protected void fireActionPerformed(ActionEvent e) {
					// Stored before any listener runs: Swing notifies the last-added one first.
					Emulicious.properties.setProperty(key, path);
					super.fireActionPerformed(e);
				}
			});
		}
		return items;
	}

	/**
	 * Lets the user choose a file; an approved one is stored under the key and listed.
	 *
	 * @return the chosen file's path, or null when cancelled
	 */
	String showFileChooser(Component parent) {
		JFileChooser chooser = new JFileChooser();
		if (chooser.showOpenDialog(parent) != JFileChooser.APPROVE_OPTION) {
			return null;
		}
		// Stored absolute, so the setting does not depend on the working directory.
		String path = chooser.getSelectedFile().getAbsolutePath();
		Emulicious.properties.setProperty(key, path);
		add(path);
		return path;
	}

}
