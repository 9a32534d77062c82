/*
 * Hosts a stack of panels on one screen, paints them with soft-key labels along the bottom edge,
 * and routes pointer and key input to whichever layer is on top. A popup takes all keys, an open
 * option dialog takes them next, and otherwise the focused panel and the screen's own soft keys
 * share them. Focus is tracked as an index into the panel vector, and each move resets the old
 * panel's selected flag and calls deselect() on the new one. showDialog, confirmDialog and
 * hideDialog keep the dialog fields in step, and paint relies on dialogMenu existing whenever
 * dialogOpen is true.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class ItemScreen extends ListItemHandler implements Paintable {

	private Vector items = new Vector();
	/**
	 * Index into items of the focused panel; -1 means no panel has focus, and each lookup checks
	 * for it before calling elementAt.
	 */
	private int selectedIndex = -1;
	/**
	 * Set by showDialog and cleared by hideDialog together with dialogMenu; paint calls
	 * dialogMenu.paint whenever this is true, so the two must change together.
	 */
	public boolean dialogOpen;
	Action[] dialogActions;
	public SoftKey dialogLeftCommand;
	public SoftKey dialogRightCommand;
	/**
	 * While non-null it takes every key and gets the first say on pointer events; its soft-key
	 * labels replace the screen's unless it is a MessageDialog.
	 */
	public Panel popup;
	/**
	 * While non-null, the right soft key shows a fixed label and pressing it clears this field
	 * instead of running a command.
	 */
	public StaticItem overlay;
	public ResultBanner header;
	private boolean clearBackground = true;
	public int backgroundColor = 0xFFFFFF;
	public int pendingCount;

	/**
	 * Gap between the soft-key text and the bottom edge, shared by every screen because it is
	 * static.
	 */
	public static int margin = 5;
	public static int leftPadding = 4;
	/**
	 * Painted after the panels and hit-tested before them, for any pointer to the right of and
	 * below its origin.
	 */
	private BottomBarWidget pointerHandler = new BottomBarWidget((byte) 0);

	private OptionPicker dialogMenu;

	public final void paint(Graphics g) {
		if (clearBackground) {
			g.setClip(0, 0, core.CanvasHost.getCanvas().screenWidth, core.CanvasHost.getCanvas().screenHeight);
			g.setColor(backgroundColor);
			g.fillRect(0, 0, core.CanvasHost.getCanvas().screenWidth, core.CanvasHost.getCanvas().screenHeight);
		}

		Panel item;
		int count = items.size();
		// Panels are drawn in the order they were added, so later ones cover earlier ones;
		// disabled panels are skipped.
		for (int i = 0; i < count; i++) {
			item = (Panel) items.elementAt(i);
			if (item.enabledFlag) {
				item.paint(g);
			}
		}

		pointerHandler.paint(g);

		// Soft-key labels share one baseline: screen height minus line height minus margin, e.g.
		// 320 - 16 - 5 = 299.
		Panel currentItem = null;
		if (popup != null) {
			// A MessageDialog gets no labels drawn here.
			if (!(popup instanceof MessageDialog)) {
				if (popup.middleCommand != null) {
					Resources.mediumFont.drawText(g, popup.middleCommand.label, core.CanvasHost.getCanvas().screenWidth >> 1, (core.CanvasHost.getCanvas().screenHeight - Resources.mediumFont.getLineHeight()) - margin, 1, Resources.background, 0, false);
				}
				if (popup.leftCommand != null) {
					Resources.mediumFont.drawText(g, popup.leftCommand.label, leftPadding, (core.CanvasHost.getCanvas().screenHeight - Resources.mediumFont.getLineHeight()) - margin, 0, Resources.background, 0, false);
				}
				if (popup.rightCommand != null) {
					Resources.mediumFont.drawText(g, popup.rightCommand.label, core.CanvasHost.getCanvas().screenWidth - 4, (core.CanvasHost.getCanvas().screenHeight - Resources.mediumFont.getLineHeight()) - margin, 8, Resources.background, 0, false);
				}
			}
		} else if (dialogOpen) {
			if (dialogLeftCommand != null) {
				Resources.mediumFont.drawText(g, dialogLeftCommand.label, leftPadding, (core.CanvasHost.getCanvas().screenHeight - Resources.mediumFont.getLineHeight()) - margin, 0, Resources.background, 0, false);
			}
			if (dialogRightCommand != null) {
				Resources.mediumFont.drawText(g, dialogRightCommand.label, core.CanvasHost.getCanvas().screenWidth - 4, (core.CanvasHost.getCanvas().screenHeight - Resources.mediumFont.getLineHeight()) - margin, 8, Resources.background, 0, false);
			}
		} else {
			// With no popup or dialog, each label of the focused panel overrides the screen's own;
			// a null panel command falls back to the screen's label.
			if (selectedIndex != -1) {
				currentItem = (Panel) items.elementAt(selectedIndex);
			}
			if (currentItem != null) {
				if (currentItem.rightCommand != null && !dialogOpen) {
					Resources.mediumFont.drawText(g, currentItem.rightCommand.label, core.CanvasHost.getCanvas().screenWidth - 4, (core.CanvasHost.getCanvas().screenHeight - Resources.mediumFont.getLineHeight()) - margin, 8, Resources.background, 0, false);
				} else {
					drawRightSoftKey(g);
				}
				if (currentItem.middleCommand == null || dialogOpen) {
					drawCenterSoftKey(g);
				} else {
					if (currentItem.middleCommand != null) {
						Resources.mediumFont.drawText(g, currentItem.middleCommand.label, core.CanvasHost.getCanvas().screenWidth >> 1, (core.CanvasHost.getCanvas().screenHeight - Resources.mediumFont.getLineHeight()) - margin, 1, Resources.background, 0, false);
					}
				}
				if (currentItem.leftCommand != null && !dialogOpen) {
					Resources.mediumFont.drawText(g, currentItem.leftCommand.label, leftPadding, (core.CanvasHost.getCanvas().screenHeight - Resources.mediumFont.getLineHeight()) - margin, 0, Resources.background, 0, false);
				} else {
					drawLeftSoftKey(g);
				}
			} else {
				drawRightSoftKey(g);
				drawCenterSoftKey(g);
				drawLeftSoftKey(g);
			}
		}
		// Popup, overlay and dialog menu are painted last so they sit above the panels and labels.
		if (popup != null) {
			popup.paint(g);
		}
		if (overlay != null) {
			overlay.paint(g);
		}
		if (dialogOpen) {
			// The clip is reset because a panel or popup may have narrowed it.
			g.setClip(0, 0, core.CanvasHost.getCanvas().screenWidth, core.CanvasHost.getCanvas().screenHeight);
			dialogMenu.paint(g);
		}
	}

	protected void onLayout() {
	}

	/**
	 * Relayouts the pointer handler first, then each panel in insertion order.
	 */
	public void update() {
		pointerHandler.updateLayout();
		for (int i = 0; i < items.size(); i++) {
			Panel item = (Panel) items.elementAt(i);
			item.updateLayout();
		}
	}

	/**
	 * While an overlay is shown the right key dismisses it (see handleItemKeys), so a fixed label
	 * replaces the screen's right command.
	 */
	private void drawRightSoftKey(Graphics g) {
		if (overlay != null) {
			Resources.mediumFont.drawText(g, "H\u1ee7y", core.CanvasHost.getCanvas().screenWidth - 4, (core.CanvasHost.getCanvas().screenHeight - Resources.mediumFont.getLineHeight()) - margin, 8, Resources.background, 0, false);
			return;
		}
		// An empty label draws nothing.
		if (rightCommand != null && rightCommand.label.length() > 0) {
			Resources.mediumFont.drawText(g, rightCommand.label, core.CanvasHost.getCanvas().screenWidth - 4, (core.CanvasHost.getCanvas().screenHeight - Resources.mediumFont.getLineHeight()) - margin, 8, Resources.background, 0, false);
		}
	}

	private void drawLeftSoftKey(Graphics g) {
		if (leftCommand != null && leftCommand.label.length() > 0) {
			Resources.mediumFont.drawText(g, leftCommand.label, leftPadding, (core.CanvasHost.getCanvas().screenHeight - Resources.mediumFont.getLineHeight()) - margin, 0, Resources.background, 0, false);
		}
	}

	private void drawCenterSoftKey(Graphics g) {
		if (middleCommand != null) {
			Resources.mediumFont.drawText(g, middleCommand.label, core.CanvasHost.getCanvas().screenWidth >> 1, (core.CanvasHost.getCanvas().screenHeight - Resources.mediumFont.getLineHeight()) - margin, 1, Resources.background, 0, false);
		}
	}

	/**
	 * Makes this screen the panel's listener; the adding order sets paint order and the reverse
	 * hit-test order.
	 */
	public final void addItem(Panel item) {
		item.listener = this;
		items.addElement(item);
	}

	/**
	 * Returns true only when item equals the focused panel.
	 */
	public final boolean canDeselect(Panel item) {
		if (selectedIndex != -1) {
			Panel t = (Panel) items.elementAt(selectedIndex);
			if (t.equals(item)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Moves focus to item when it is in the list and its selected flag is set: the old focused
	 * panel gets selected = true back, the index moves, and the new panel gets deselect().
	 * Otherwise returns false and leaves focus unchanged.
	 */
	public final boolean isSelectable(Panel item) {
		int count = items.size();
		for (int i = 0; i < count; i++) {
			if (item.equals(items.elementAt(i)) && item.selected) {
				if (selectedIndex != -1) {
					((Panel) items.elementAt(selectedIndex)).selected = true;
				}
				selectedIndex = i;
				((Panel) items.elementAt(selectedIndex)).deselect();
				return true;
			}
		}
		return false;
	}

	/** The panel that has focus, or null. */
	public final Panel focusedItem() {
		return selectedIndex == -1 ? null : (Panel) items.elementAt(selectedIndex);
	}

	/**
	 * Builds a soft key whose action is a ConfirmDialogAction bound to this screen;
	 * newRightCommand does the same with HideDialogAction.
	 */
	public final SoftKey newLeftCommand(String label) {
		return new SoftKey(label, new ConfirmDialogAction(this));
	}

	public final SoftKey newRightCommand(String label) {
		return new SoftKey(label, new HideDialogAction(this));
	}

	/**
	 * Opens a modal option menu sized to its contents: width is the widest option plus 20 px,
	 * never under 30, and height is 21 px per row plus 3. Example: three options whose widest
	 * measures 70 px give a 90 x 66 menu, and on a 320 px screen with a 30 px footer it starts at
	 * y = 320 - 30 - 66 - 2 = 222. actions is indexed by option position, so it needs at least as
	 * many entries as options.
	 */
	public final void showDialog(String[] options, Action[] actions, boolean[] enabled, SoftKey left, SoftKey right, int lineWidth) {
		int maxW = 30;
		int h = options.length * 21 + 3; // 21 px per option row

		for (int i = 0; i < options.length; i++) {
			int w = Resources.mediumFont.measureWidth(options[i]) + 20;
			if (w > maxW) {
				maxW = w;
			}
		}
		// the menu sits just above the footer
		int y = ((core.CanvasHost.getCanvas().screenHeight - Resources.footerImage.getHeight()) - h) - 2;
		dialogActions = actions;
		dialogLeftCommand = left;
		dialogRightCommand = right;
		dialogMenu = new OptionPicker(1, y, maxW, h, options, enabled);
		dialogOpen = true;
	}

	public final void hideDialog() {
		dialogOpen = false;
		dialogActions = null;
		dialogRightCommand = null;
		dialogLeftCommand = null;
		dialogMenu = null;
	}

	/**
	 * Runs the action at the menu's selected index, then closes the dialog; since hideDialog comes
	 * after, a dialog opened by that action is closed too.
	 */
	public final void confirmDialog() {
		dialogActions[dialogMenu.getSelectedIndex()].execute();
		hideDialog();
	}

	/**
	 * event[1] and event[2] are the pointer x and y. A popup that returns false from handlePointer
	 * ends handling here; returning true lets the event fall through.
	 */
	public final void handlePointer(int[] event) {
		if (popup != null && !popup.handlePointer(event)) {
			return;
		}
		if (pointerHandler.x < event[1] && pointerHandler.y < event[2]) {
			pointerHandler.handlePointer(event);
			return;
		}
		// When the option menu reports false, the highlighted option is confirmed.
		if (dialogMenu != null) {
			if (!dialogMenu.handlePointer(event)) {
				confirmDialog();
				return;
			}
		}
		// Panels are tested from last added to first, so the one drawn on top wins; the strict
		// comparisons exclude edges, and only the first hit receives the event.
		for (int i = items.size() - 1; i >= 0; i--) {
			Panel item = (Panel) items.elementAt(i);
			if (item.x < event[1] && item.x + item.width > event[1] && item.y < event[2] && item.y + item.getHeight() > event[2]) {
				item.handlePointer(event);
				return;
			}
		}
	}

	/**
	 * keyState holds a pressed flag per key slot and singlePress[0] a pending single key code;
	 * slots 17, 18 and 16 drive the left, right and middle commands.
	 */
	public final void handleKeys(boolean[] keyState, boolean[] invokeEvent, int[] singlePress) {
		if (popup != null) {
			// A pending single press goes to the popup alone and is consumed.
			if (singlePress[0] > 0) {
				popup.handleKey(singlePress[0]);
				singlePress[0] = 0;
				core.KuixCanvas.releaseKeys();
				return;
			}
			for (int i = 0; i < core.KuixCanvas.KEY_SLOTS; i++) {
				// For each pressed slot the popup passes back, the soft-key slots are checked in
				// the order left, right, middle, and only the first one set runs its command.
				if (keyState[i] && popup.handleKey(i)) {
					if (keyState[17]) {
						if (popup.leftCommand != null) {
							popup.leftCommand.listener.execute();
						}
						keyState[17] = false;
					} else if (keyState[18]) {
						if (popup.rightCommand != null) {
							popup.rightCommand.listener.execute();
						}
						keyState[18] = false;
					} else if (keyState[16]) {
						if (popup.middleCommand != null) {
							popup.middleCommand.listener.execute();
						}
						keyState[16] = false;
					}
				}
			}
			// Keys are released and the method returns, so nothing behind a popup sees input.
			core.KuixCanvas.releaseKeys();
			return;
		}
		// onLeave is called on the overlay in every round while it exists.
		if (overlay != null) {
			overlay.onLeave();
		}
		// An open dialog consumes the round even when no key matched.
		if (dialogOpen) {
			if (dialogMenu != null) {
				if (keyState[18]) {
					if (dialogRightCommand != null && dialogRightCommand.listener != null) {
						dialogRightCommand.listener.execute();
					}
					keyState[18] = false;
				} else if (keyState[2] || keyState[12]) {
					// moving up from the first option wraps to the last
					dialogMenu.setSelectedIndex(dialogMenu.getSelectedIndex() - 1);
					// Example: with four options, index 0 becomes -1 and is reset to 3.
					if (dialogMenu.getSelectedIndex() < 0) {
						dialogMenu.setSelectedIndex(dialogMenu.getOptions().length - 1);
					}
					keyState[12] = false;
					keyState[2] = false;
				} else {
					if (keyState[8] || keyState[13]) {
						// Down (slots 8 or 13) wraps by modulo: with four options, index 3 becomes
						// 4 % 4 = 0.
						dialogMenu.setSelectedIndex((dialogMenu.getSelectedIndex() + 1) % dialogMenu.getOptions().length);
						keyState[13] = false;
						keyState[8] = false;
					} else {
						// Slots 17, 5 and 16 all confirm the highlighted option; dialogLeftCommand
						// is not run here.
						if (keyState[17] || keyState[5] || keyState[16]) {
							confirmDialog();
							keyState[16] = false;
							keyState[5] = false;
							keyState[17] = false;
						}
					}
				}
			}
			return;
		}
		handleItemKeys(keyState, invokeEvent, singlePress);
	}

	/**
	 * With no popup or dialog open, each pressed key is offered to the focused panel, and the
	 * screen acts on it only when that panel's handleKey returns true. With no focused panel, only
	 * the screen's three soft-key commands respond. Each panel gets onLeave at the end of the
	 * round, except when a single press returns early.
	 */
	protected void handleItemKeys(boolean[] keyState, boolean[] invokeEvent, int[] singlePress) {
		if (selectedIndex != -1) {
			if (singlePress[0] > 0) {
				((Panel) items.elementAt(selectedIndex)).handleKey(singlePress[0]);
				singlePress[0] = 0;
				core.KuixCanvas.releaseKeys();
				return;
			}
			// stays true while no invoke event was seen this round
			boolean idle = true;
			for (int i = 0; i < core.KuixCanvas.KEY_SLOTS; i++) {
				if (keyState[i]) {
					// tick is reset only for keys the panel passed back.
					if (((Panel) items.elementAt(selectedIndex)).handleKey(i)) {
						((Panel) items.elementAt(selectedIndex)).tick = 0;
						// Slot 12 moves focus back to the nearest earlier panel whose selected
						// flag is set; reaching -1 keeps the current index. Example: focus at 2,
						// panel 1 unset, panel 0 set, so focus moves to 0.
						if (i == 12) {
							int index = selectedIndex;
							while (true) {
								index--;
								if (index == -1) {
									index = selectedIndex;
									break;
								}
								if (((Panel) items.elementAt(index)).selected) {
									break;
								}
							}
							if (selectedIndex != -1) {
								((Panel) items.elementAt(selectedIndex)).selected = true;
							}
							selectedIndex = index;
							if (selectedIndex != -1) {
								((Panel) items.elementAt(selectedIndex)).deselect();
							}
						} else {
							// Slot 13 searches forward the same way; reaching the end of the list
							// keeps focus where it was.
							if (i == 13) {
								int index2 = selectedIndex;
								do {
									index2++;
									if (index2 == items.size()) {
										index2 = selectedIndex;
										break;
									}
								} while (!((Panel) items.elementAt(index2)).selected);
								if (selectedIndex != -1) {
									((Panel) items.elementAt(selectedIndex)).selected = true;
								}
								selectedIndex = index2;
								if (selectedIndex != -1) {
									((Panel) items.elementAt(selectedIndex)).deselect();
									((Panel) items.elementAt(selectedIndex)).deselect();
								}
							} else {
								if (i == 17) {
									// With an overlay shown, the left key is dropped and the break
									// ends the scan of the remaining slots for this round.
									if (overlay != null) {
										keyState[i] = false;
										break;
									}
									// The screen's left command is the fallback; the focused
									// panel's own command wins when set.
									Action a = null;
									if (leftCommand != null) {
										a = leftCommand.listener;
									}
									Panel item;
									if (selectedIndex != -1 && (item = (Panel) items.elementAt(selectedIndex)).leftCommand != null) {
										a = item.leftCommand.listener;
									}
									if (a != null) {
										a.execute();
									}
								} else {
									if (i == 18) {
										// With an overlay shown, the right key removes the overlay
										// instead of running a command.
										if (overlay != null) {
											keyState[i] = false;
											overlay = null;
											break;
										}
										Action a2 = null;
										if (rightCommand != null) {
											a2 = rightCommand.listener;
										}
										Panel item2;
										if (selectedIndex != -1 && (item2 = (Panel) items.elementAt(selectedIndex)).rightCommand != null) {
											a2 = item2.rightCommand.listener;
										}
										if (a2 != null) {
											a2.execute();
										}
									} else {
										if (i == 16) {
											if (overlay != null) {
												keyState[i] = false;
												break;
											} else {
												// The focused panel's middle command is used first,
												// and the screen's when the panel has none.
												SoftKey c = ((Panel) items.elementAt(selectedIndex)).middleCommand;
												// a list has already handed fire to its item, which runs its own command
												if (c == null) {
													c = middleCommand;
												} else if (items.elementAt(selectedIndex) instanceof ListPanel) {
													c = null;
												}
												if (c != null && c.listener != null) {
													c.listener.execute();
												}
											}
										}
									}
								}
							}
						}
					}
					// Each handled slot is cleared so it fires once.
					keyState[i] = false;
				}
				// Invoke events go to the focused panel whatever handleKey returned for that slot.
				if (invokeEvent[i]) {
					((Panel) items.elementAt(selectedIndex)).onAction(i);
					idle = false;
				}
			}
			// refresh() runs only in rounds without any invoke event.
			if (idle) {
				((Panel) items.elementAt(selectedIndex)).refresh();
			}
		} else {
			// Slots other than the three soft keys are left set in this branch.
			for (int i2 = 0; i2 < core.KuixCanvas.KEY_SLOTS; i2++) {
				if (keyState[i2]) {
					if (i2 == 17) {
						Action a3 = null;
						if (leftCommand != null) {
							a3 = leftCommand.listener;
						}
						if (a3 != null) {
							a3.execute();
						}
						keyState[i2] = false;
					} else {
						if (i2 == 18) {
							Action a4 = null;
							if (rightCommand != null) {
								a4 = rightCommand.listener;
							}
							if (a4 != null) {
								a4.execute();
							}
							keyState[i2] = false;
						} else {
							if (i2 == 16) {
								if (middleCommand != null && middleCommand.listener != null) {
									middleCommand.listener.execute();
								}
								keyState[i2] = false;
							}
						}
					}
				}
			}
		}
		int count = items.size();
		for (int i3 = 0; i3 < count; i3++) {
			((Panel) items.elementAt(i3)).onLeave();
		}
	}

	public final void showMessageImage(String title, String text, Image img) {
		popup = new ImageLabelItem(title, text, img);
	}

	/**
	 * Creates a LoadingScreen only when none is shown, so repeated calls keep the same overlay.
	 */
	public final void showOverlay() {
		if (overlay == null) {
			overlay = new LoadingScreen();
		}
	}

	public final void showPopup(StringRecord popup) {
		this.popup = new HelpPanel(popup);
	}

	/**
	 * Shows an InfoDialog with a fixed title and the given soft keys, whose labels paint draws and
	 * whose actions handleKeys runs.
	 */
	public final void showAlert(String message, SoftKey left, SoftKey center, SoftKey right) {
		popup = new InfoDialog("Thông báo", message);
		popup.leftCommand = left;
		popup.rightCommand = right;
		popup.middleCommand = center;
	}

	/**
	 * The MessageDialog receives its soft keys directly; paint draws no labels for it.
	 */
	public final void showChoice(int sideMargin, String title, String text, SoftKey middle, SoftKey right, SoftKey left) {
		popup = new MessageDialog(sideMargin, title, text, middle, right, left);
	}

	/**
	 * The same dialog as showAlert, but with no soft keys attached.
	 */
	public final void showNotice(String message) {
		popup = new InfoDialog("Thông báo", message);
	}
}
