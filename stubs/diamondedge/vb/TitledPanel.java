/*
 * Replacement of the missing diamondedge runtime: a panel with a titled border that holds a group
 * of option buttons; its option value is the chosen button's.
 */
package diamondedge.vb;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;

public class TitledPanel extends JPanel {
	private static final long serialVersionUID = 1L;
	private final ButtonGroup group = new ButtonGroup();
	private String title = "";
	private boolean bordered = true;
	private int optionValue;

	public TitledPanel() {
		super(null);
		setBorder();
	}

	public void setTitle(String title) {
		this.title = title;
		setBorder();
	}

	public void setBordered(boolean bordered) {
		this.bordered = bordered;
		setBorder();
	}

	private void setBorder() {
		setBorder(bordered ? BorderFactory.createTitledBorder(title) : title.isEmpty() ? null : BorderFactory.createTitledBorder(BorderFactory.createEmptyBorder(), title));
	}

	public void addExclusiveButton(OptionButton button) {
		add(button);
		group.add(button);
		button.addItemListener(e -> {
			if (button.isSelected()) optionValue = button.getOptionValue();
		});
		setOptionValue(optionValue);
	}

	public int getOptionValue() { return optionValue; }

	/** Chooses the button with that value. */
	public void setOptionValue(int value) {
		optionValue = value;
		for (java.util.Enumeration<javax.swing.AbstractButton> e = group.getElements(); e.hasMoreElements();) {
			OptionButton b = (OptionButton) e.nextElement();
			if (b.getOptionValue() == value && !b.isSelected()) b.setSelected(true);
		}
	}
}
