/*
 * Builds a fixed-layout window that lists the values certain record fields must hold, and offers a
 * Close button. initialize lays out a rules label, a text area below it and the button, then hooks
 * up the button through enableEvents. A click reaches closefValidFileds_Click through
 * actionPerformed, which logs the close and unloads the form.
 */
import diamondedge.util.Err;
import diamondedge.vb.Application;
import diamondedge.vb.CommandButton;
import diamondedge.vb.JForm;
import diamondedge.vb.MultiLineTextBox;
import diamondedge.vb.Screen;
import diamondedge.vb.VbLabel;

import java.awt.Color;
import java.awt.Font;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;
import javax.swing.SwingConstants;

public class fValidFilelds extends JForm implements ActionListener
{

	public VbLabel Label4 = new VbLabel();
	public MultiLineTextBox Text2 = new MultiLineTextBox("", 0, 0);
	public CommandButton closefValidFileds = new CommandButton();

	public void initialize()
	{
		// Repeat calls return at once, so controls are added and listeners registered only on the
		// first call. initialized is set true at the end even if the layout threw, so a failed
		// layout is not retried.
		if (initialized)
			return;
		try
		{
			// Positioning is absolute: each control's setLocation and setSize fix its place. This
			// stacks the label (y 3), the text area (y 210) and the button (y 420) inside the 660
			// by 460 form.
			setLayout(null);
			setName("fValidFilelds");
			setTitle("Records contain bad status codes, comment types, or clause numbers");
			setFocusTraversalPolicy(TAB_ORDER_FOCUS_TRAVERSAL_POLICY);
			setFormLocation(65, 84);
			setSize(660, 460);
			setFormSize(660, 460);
			Text2.setName("Text2");
			add(Text2);
			Text2.setVisible(true);
			Text2.setEnabled(true);
			Text2.setRequestFocusEnabled(true);
			Text2.setTabOrder(0);
			Text2.setEditable(true);
			Text2.setScrollBarPolicy(0);
			Text2.setBackground(SystemColor.menu);
			Text2.setForeground(Color.black);
			Text2.setText("");
			Text2.setLocation(8, 210);
			Text2.setSize(630, 200);
			Text2.setFont(new Font("SansSerif", Font.BOLD, 11));
			Label4.setName("Label4");
			add(Label4);
			Label4.setVisible(true);
			// The label renders HTML, so the br tags split the rules into separate lines within
			// its 630 by 200 area.
			Label4.setText("<html>Please check the fields that are highlighted with a red background on the rough table displayed.<br>These have to be corrected before the comments can be imported into the Main table.<br>Information that may be of use in correcting these errors is highlighted with a Blue background.<br>The CommentStatus field has to contain one of the following values:<br> \"X\", \"D\", \"A\", \"R\"<br><br>The ResponseStatus field has to contain one of the following values:<br> \"O\", \"W\", \"S\", \"C\", \"U\", \"Z\"<br><br>The CommentType field has to contain one of the following values:<br> \"T\", \"E\", \"G\", \"TR\", \"ER\", \"GR\"<br></html>");
			Label4.setForeground(Color.black);
			Label4.setBackground(SystemColor.menu);
			Label4.setOutline3D(false);
			Label4.setOutlined(false);
			Label4.setOpaque(true);
			Label4.setHorizontalAlignment(SwingConstants.LEFT);
			Label4.setLocation(8, 3);
			Label4.setSize(630, 200);
			Label4.setFont(new Font("SansSerif", Font.BOLD, 11));
			closefValidFileds.setName("closefValidFileds");
			add(closefValidFileds);
			closefValidFileds.setVisible(true);
			closefValidFileds.setEnabled(true);
			closefValidFileds.setRequestFocusEnabled(true);
			closefValidFileds.setTabOrder(1);
			closefValidFileds.setText("Close");
			closefValidFileds.setDefaultButton(false);
			closefValidFileds.setLocation(280, 420);
			closefValidFileds.setSize(80, 25);
			closefValidFileds.setFont(new Font("SansSerif", Font.PLAIN, 10));
		}
		catch (Exception e)
		{
			// The failure is recorded under the form's name and initialization carries on, so
			// listeners are still attached and the form is still marked initialized.
			Err.set(e, "fValidFilelds");
		}

		// Listeners are attached only while the form has not been unloaded.
		if (!unloaded)
			enableEvents();
		super.initialize();
		initialized = true;
	}

	private void closefValidFileds_Click()
	{
		try
		{
			// The log entry is written before the unload, so it is recorded even if unloading
			// fails.
			FileOpen.AppToLog("Closing fValidFileds form");
			Application.getCurrent().unload(this);
		}
		catch (Exception ex)
		{
			// A failure in logging or unloading is shown in a dialog with the recorded description
			// and then cleared. If the dialog itself fails, that failure is ignored.
			Err.set(ex);
			try
			{
				JOptionPane.showMessageDialog(Screen.getActiveControl(), Err.getDescription());
				Err.clear();
			}
			catch (Exception e)
			{
			}
		}
	}

	public void actionPerformed(ActionEvent e)
	{
		// Only the Close button is registered with this listener, so every other source falls
		// through with nothing done.
		if (e.getSource() == closefValidFileds)
		{
			closefValidFileds_Click();
		}
	}

	public void enableEvents()
	{
		closefValidFileds.addActionListener(this);
	}
}
