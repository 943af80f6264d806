/*
 * Replacement of the missing diamondedge runtime: an option button of a TitledPanel group, with
 * the value the group reports when it is chosen.
 */
package diamondedge.vb;

import javax.swing.JRadioButton;

public class OptionButton extends JRadioButton {
	private static final long serialVersionUID = 1L;
	private int optionValue;

	public void setAlignment(int alignment) { setHorizontalAlignment(alignment); }

	public int getOptionValue() { return optionValue; }

	public void setOptionValue(int value) {
		optionValue = value;
		if (getParent() instanceof TitledPanel) {
			TitledPanel group = (TitledPanel) getParent();
			group.setOptionValue(isSelected() ? value : group.getOptionValue());
		}
	}
}
