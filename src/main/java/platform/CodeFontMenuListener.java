package platform;

import javax.swing.JMenu;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

/**
 * Fills the code font menu on each open, on a thread of its own since listing the fonts is slow.
 */
class CodeFontMenuListener implements MenuListener {

	/**
	 * The running fill, or null; guarded by the menu's lock.
	 */
	Thread thread;
	private final JMenu menu;

	CodeFontMenuListener(JMenu menu) {
		this.menu = menu;
	}

	@Override
	public void menuSelected(MenuEvent e) {
		// Locked so that two opens cannot both see null and start two fills.
		synchronized (menu) {
			// An open while a fill is still running starts no second fill.
			if (thread == null) {
				thread = new Thread(new CodeFontMenuRunnable(this, menu));
				thread.start();
			}
		}
	}

	@Override
	public void menuDeselected(MenuEvent e) {
	}

	@Override
	public void menuCanceled(MenuEvent e) {
	}

}
