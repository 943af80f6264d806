/*
 * Builds a fixed-position Input form with pixel coordinates. At the top are a file selector, a
 * path box and a balloting-stage box. Below them are four equal columns of step buttons, one each
 * for the MyProject CSV, FileMaker, Tilde and MyProject XLS comment sources, and under those a
 * Global actions strip of reset, report and navigation buttons. All construction happens in
 * initialize, which runs once per instance and ends by enabling events, calling the base
 * initializer and then Form_Update(0). Of the 38 buttons, only seven start enabled: the file
 * selector, Configure, Show Rough Import Table, both Unlock/Lock toggles, the count report and
 * Return to Start menu.
 */
import diamondedge.util.Err;
import diamondedge.vb.CheckBox;
import diamondedge.vb.CommandButton;
import diamondedge.vb.JForm;
import diamondedge.vb.TextBox;
import diamondedge.vb.TitledPanel;
import diamondedge.vb.VbLabel;

import java.awt.Color;
import java.awt.Font;
import java.awt.SystemColor;
import java.awt.event.ActionListener;
import java.awt.event.TextListener;

/**
 * Form class for the Input screen. It declares every control as a field and does all of its
 * building and layout in the overridden initialize.
 */
public class fInput extends JForm implements TextListener, ActionListener 
{
	/**
	 * Every button is created when the form object is created, but it is named, added, placed and
	 * captioned only in initialize. Before that call the field holds a bare, unplaced control.
	 */
	public CommandButton cmdMyProjectCommentXLSToRough = new CommandButton();
	public CommandButton cmdFileMakerCSVRoughImport = new CommandButton();
	public CommandButton cmdSelectInputFile = new CommandButton();
	public CommandButton cmdMyProjectCheckBadRecords = new CommandButton();
	public CommandButton cmdMyProjectCommentSetDateStamps = new CommandButton();
	public CommandButton cmdUnlockClearButtons = new CommandButton();
	public CommandButton cmdMyProjectCommentCheckBadRecords = new CommandButton();
	public CommandButton cmdClearFileMakerCSVTable = new CommandButton();
	public CommandButton cmdReadTildeDatafile = new CommandButton();
	public CommandButton cmdTildeAssignID = new CommandButton();
	public CommandButton cmdRenumberSequentially = new CommandButton();
	public CommandButton cmdMyProjectCommentAssignID = new CommandButton();
	public CommandButton cmdReadMyProjectCSVfile = new CommandButton();
	public CommandButton cmdResetIndex = new CommandButton();
	public CommandButton CountByCommenter = new CommandButton();
	public CommandButton cmdMyProjectCommentXLSRoughImport = new CommandButton();
	public CommandButton cmdTildeRoughImport = new CommandButton();
	public CommandButton cmdFileMakerTransferRecords = new CommandButton();
	public CommandButton cmdClearMyProjectCSVTable = new CommandButton();
	public CommandButton cmdClearRoughTable = new CommandButton();
	public CommandButton cmdFileMakerAssignID = new CommandButton();
	public CommandButton cmdReadMyProjectCommentXLSfile = new CommandButton();
	public CommandButton cmdTildeTransferRecords = new CommandButton();
	public CommandButton cmdTildeSetDateStamps = new CommandButton();
	public CommandButton gofRough = new CommandButton();
	public CommandButton cmdMyProjectCSVAppToRough = new CommandButton();
	public CommandButton cmdFileMakerCheckBadRecords = new CommandButton();
	public CommandButton cmdClearAllTables = new CommandButton();
	public CommandButton cmdMyProjectTransferRecords = new CommandButton();
	public CommandButton cmdTildeCheckBadRecords = new CommandButton();
	public CommandButton cmdFileMakerSetDateStamps = new CommandButton();
	public CommandButton cmdMyProjectCommentsTransferRecords = new CommandButton();
	public CommandButton exitfInput = new CommandButton();
	public CommandButton cmdUnlockClearAllButton = new CommandButton();
	public CommandButton Change_ballot_stage = new CommandButton();
	public CommandButton cmdMyProjectCSVRoughImport = new CommandButton();
	public CommandButton cmdFileMakerCSVAppToRough = new CommandButton();
	public CommandButton cmdReadFileMakerCSVfile = new CommandButton();
	/**
	 * Editable path box. It starts empty and sits directly under the Select input datafile button,
	 * at y 39 just below that button's bottom edge of 32.
	 */
	public TextBox DataFile = new TextBox();
	/**
	 * Checkbox placed inside the MyProject CSV column, below its transfer button. It starts
	 * unchecked and enabled.
	 */
	public CheckBox ResponseImport = new CheckBox();
	/**
	 * Titled panels that serve only as visual frames. The buttons shown inside them are added to
	 * the form itself, not to the panel, so moving or resizing a panel does not move the buttons
	 * drawn within its rectangle.
	 */
	public TitledPanel Box118 = new TitledPanel();
	public TitledPanel Box45 = new TitledPanel();
	public TitledPanel Box69 = new TitledPanel();
	public TitledPanel Box95 = new TitledPanel();
	public TitledPanel Box60 = new TitledPanel();
	public TitledPanel Box23 = new TitledPanel();
	/**
	 * Status label inside the Balloting stage box. It starts empty, so this form shows no stage
	 * text until something else sets it.
	 */
	public VbLabel BallotingStageStatus = new VbLabel();
	/**
	 * Two disabled, outlined labels that take the Assign ID and Set date stamps slots in the
	 * MyProject CSV column, where the other columns have buttons.
	 */
	public VbLabel Label84 = new VbLabel();
	public VbLabel Label58 = new VbLabel();

	/**
	 * Sets up the whole form in one pass. Every control is named, added, made visible, given its
	 * enabled state, tab position, caption, bounds and font. After that, events are switched on,
	 * the base class is initialized, the initialized flag is set and Form_Update(0) runs.
	 */
	@Override
	public void initialize() 
	{
		// Makes repeat calls do nothing. Without this guard each call would add a second copy of
		// every control to the form, because add is called unconditionally below.
		if (initialized) 
		{
			return;
		}

		// Every control setup call sits in one try block. An exception partway through stops the
		// remaining setup, but the method still goes on to the event, base-initialize and
		// Form_Update steps after the catch.
		try
		{
			// With no layout manager, each control's setLocation and setSize values are absolute
			// pixel positions within the form. Resizing the window will not rearrange anything.
			setLayout(null);

			setName("fInput");
			setTitle(" Input");
			// This policy follows the setTabOrder values given below. They run from 0 to 40
			// without gaps, top section first, then each column left to right, then the global
			// strip and finally the exit button.
			setFocusTraversalPolicy(TAB_ORDER_FOCUS_TRAVERSAL_POLICY);

			// Places the form before it is sized. The 900 by 580 size below must hold the
			// rightmost panel, which ends at x 887 (672 + 215), and the exit button, which ends at
			// y 563 (540 + 23).
			setFormLocation(65, 84);

			setSize(900, 580);
			setFormSize(900, 580);

			// The same colour value is given to the ResponseImport checkbox, so the checkbox
			// background matches the form around it.
			setBackground(new Color(16777113));

			// This is the only control marked as the default button. Every other button passes
			// false to setDefaultButton.
			cmdSelectInputFile.setName("cmdSelectInputFile");
			add(cmdSelectInputFile);
			cmdSelectInputFile.setVisible(true);
			cmdSelectInputFile.setEnabled(true);
			cmdSelectInputFile.setRequestFocusEnabled(true);
			cmdSelectInputFile.setTabOrder(0);
			// Captions are wrapped in html tags so long text can wrap inside the fixed-size
			// buttons. The two Unlock/Lock buttons also use a br tag to force a line break.
			cmdSelectInputFile.setText("<html>Select input datafile</html>");
			cmdSelectInputFile.setDefaultButton(true);
			cmdSelectInputFile.setLocation(15, 9);
			cmdSelectInputFile.setSize(250, 23);
			cmdSelectInputFile.setFont(new Font("SansSerif", 0, 10));

			// The path box is 345 pixels wide, starting at x 15 and ending at x 360. That leaves a
			// 10-pixel gap before the Balloting stage box, which starts at x 370.
			DataFile.setName("DataFile");
			add(DataFile);
			DataFile.setVisible(true);
			DataFile.setEnabled(true);
			DataFile.setRequestFocusEnabled(true);
			DataFile.setTabOrder(1);
			DataFile.setEditable(true);
			DataFile.setForeground(Color.black);
			DataFile.setHorizontalAlignment(2);
			DataFile.setText("");
			DataFile.setLocation(15, 39);
			DataFile.setSize(345, 24);
			DataFile.setFont(new Font("SansSerif", 0, 10));

			// The Balloting stage frame spans x 370 to 670 and y 5 to 65. The status label (x 380
			// to 580) and the Configure button (x 590 to 658) are placed inside that rectangle.
			Box118.setName("Box118");
			add(Box118);
			Box118.setVisible(true);
			Box118.setEnabled(true);
			Box118.setBordered(true);
			Box118.setOpaque(false);
			Box118.setTitle("Balloting stage:");
			Box118.setForeground(Color.black);
			Box118.setBackground(SystemColor.menu);
			Box118.setLocation(370, 5);
			Box118.setSize(300, 60);
			Box118.setFont(new Font("SansSerif", 0, 10));

			// A label that still takes tab position 2, between the path box and the Configure
			// button, in the traversal order.
			BallotingStageStatus.setName("BallotingStageStatus");
			add(BallotingStageStatus);
			BallotingStageStatus.setVisible(true);
			BallotingStageStatus.setEnabled(true);
			BallotingStageStatus.setRequestFocusEnabled(true);
			BallotingStageStatus.setTabOrder(2);
			BallotingStageStatus.setForeground(new Color(128));
			BallotingStageStatus.setHorizontalAlignment(0);
			BallotingStageStatus.setText("");
			BallotingStageStatus.setLocation(380, 27);
			BallotingStageStatus.setSize(200, 18);
			BallotingStageStatus.setFont(new Font("SansSerif", 0, 10));

			// Enabled from the start, unlike the import step buttons, so the stage can be
			// configured before any file is read.
			Change_ballot_stage.setName("Change_ballot_stage");
			add(Change_ballot_stage);
			Change_ballot_stage.setVisible(true);
			Change_ballot_stage.setEnabled(true);
			Change_ballot_stage.setRequestFocusEnabled(true);
			Change_ballot_stage.setTabOrder(3);
			Change_ballot_stage.setText("<html>Configure</html>");
			Change_ballot_stage.setDefaultButton(false);
			Change_ballot_stage.setLocation(590, 22);
			Change_ballot_stage.setSize(68, 24);
			Change_ballot_stage.setFont(new Font("SansSerif", 0, 10));

			// First of four source columns, each 215 by 350. They start at x 15, 234, 454 and 672,
			// so they end at 230, 449, 669 and 887. Each column's buttons step down at roughly
			// 38-pixel intervals from y 97.
			Box45.setName("Box45");
			add(Box45);
			Box45.setVisible(true);
			Box45.setEnabled(true);
			Box45.setBordered(true);
			Box45.setOpaque(false);
			Box45.setTitle("MyProject CSV comment file input:");
			Box45.setForeground(Color.black);
			Box45.setBackground(new Color(13408767));
			Box45.setLocation(15, 73);
			Box45.setSize(215, 350);
			Box45.setFont(new Font("SansSerif", 0, 10));

			// Wide buttons (129 by 48) open and close each column. The narrower 83 by 32 step
			// buttons in between are shifted right so they sit roughly centred under it, for
			// example 88 versus 54 here.
			cmdMyProjectCSVRoughImport.setName("cmdMyProjectCSVRoughImport");
			add(cmdMyProjectCSVRoughImport);
			cmdMyProjectCSVRoughImport.setVisible(true);
			cmdMyProjectCSVRoughImport.setEnabled(false);
			cmdMyProjectCSVRoughImport.setRequestFocusEnabled(true);
			cmdMyProjectCSVRoughImport.setTabOrder(4);
			cmdMyProjectCSVRoughImport.setText("<html>MyProject file (*.csv) Rough Import</html>");
			cmdMyProjectCSVRoughImport.setDefaultButton(false);
			cmdMyProjectCSVRoughImport.setLocation(54, 97);
			cmdMyProjectCSVRoughImport.setSize(129, 48);
			cmdMyProjectCSVRoughImport.setFont(new Font("SansSerif", 0, 10));

			// The whole MyProject CSV pipeline, from rough import to transfer, starts disabled
			// along with every other step button in the four columns.
			cmdReadMyProjectCSVfile.setName("cmdReadMyProjectCSVfile");
			add(cmdReadMyProjectCSVfile);
			cmdReadMyProjectCSVfile.setVisible(true);
			cmdReadMyProjectCSVfile.setEnabled(false);
			cmdReadMyProjectCSVfile.setRequestFocusEnabled(true);
			cmdReadMyProjectCSVfile.setTabOrder(5);
			cmdReadMyProjectCSVfile.setText("<html>Read input datafile</html>");
			cmdReadMyProjectCSVfile.setDefaultButton(false);
			cmdReadMyProjectCSVfile.setLocation(88, 150);
			cmdReadMyProjectCSVfile.setSize(83, 32);
			cmdReadMyProjectCSVfile.setFont(new Font("SansSerif", 0, 10));

			cmdMyProjectCSVAppToRough.setName("cmdMyProjectCSVAppToRough");
			add(cmdMyProjectCSVAppToRough);
			cmdMyProjectCSVAppToRough.setVisible(true);
			cmdMyProjectCSVAppToRough.setEnabled(false);
			cmdMyProjectCSVAppToRough.setRequestFocusEnabled(true);
			cmdMyProjectCSVAppToRough.setTabOrder(6);
			cmdMyProjectCSVAppToRough.setText("<html>Transfer from  to rough</html>");
			cmdMyProjectCSVAppToRough.setDefaultButton(false);
			cmdMyProjectCSVAppToRough.setLocation(88, 188);
			cmdMyProjectCSVAppToRough.setSize(83, 32);
			cmdMyProjectCSVAppToRough.setFont(new Font("SansSerif", 0, 10));

			// Disabled and opaque white with a grey foreground, it fills the y 227 slot that holds
			// Assign ID numbers in the FileMaker, Tilde and XLS columns.
			Label84.setName("Label84");
			add(Label84);
			Label84.setVisible(true);
			Label84.setEnabled(false);
			Label84.setText("<html>ID numbers set by MyProject</html>");
			Label84.setForeground(new Color(9868950));
			Label84.setBackground(Color.white);
			Label84.setOutline3D(false);
			Label84.setOutlined(true);
			Label84.setOpaque(true);
			Label84.setHorizontalAlignment(0);
			Label84.setLocation(88, 227);
			Label84.setSize(83, 32);
			Label84.setFont(new Font("SansSerif", 0, 10));

			// Fills the y 265 slot in the same way, matching the position of Set date stamps in
			// the other columns.
			Label58.setName("Label58");
			add(Label58);
			Label58.setVisible(true);
			Label58.setEnabled(false);
			Label58.setText("<html>Date stamps set by MyProject</html>");
			Label58.setForeground(new Color(9868950));
			Label58.setBackground(Color.white);
			Label58.setOutline3D(false);
			Label58.setOutlined(true);
			Label58.setOpaque(true);
			Label58.setHorizontalAlignment(0);
			Label58.setLocation(88, 265);
			Label58.setSize(83, 32);
			Label58.setFont(new Font("SansSerif", 0, 10));

			// Check for Bad Records sits at y 303 in the CSV, FileMaker and Tilde columns. The XLS
			// column places its buttons one pixel higher.
			cmdMyProjectCheckBadRecords.setName("cmdMyProjectCheckBadRecords");
			add(cmdMyProjectCheckBadRecords);
			cmdMyProjectCheckBadRecords.setVisible(true);
			cmdMyProjectCheckBadRecords.setEnabled(false);
			cmdMyProjectCheckBadRecords.setRequestFocusEnabled(true);
			cmdMyProjectCheckBadRecords.setTabOrder(7);
			cmdMyProjectCheckBadRecords.setText("<html>Check for Bad Records</html>");
			cmdMyProjectCheckBadRecords.setDefaultButton(false);
			cmdMyProjectCheckBadRecords.setLocation(88, 303);
			cmdMyProjectCheckBadRecords.setSize(83, 32);
			cmdMyProjectCheckBadRecords.setFont(new Font("SansSerif", 0, 10));

			// Bottom wide button of the column, spanning y 340 to 388. It stops 7 pixels above the
			// ResponseImport checkbox at y 395.
			cmdMyProjectTransferRecords.setName("cmdMyProjectTransferRecords");
			add(cmdMyProjectTransferRecords);
			cmdMyProjectTransferRecords.setVisible(true);
			cmdMyProjectTransferRecords.setEnabled(false);
			cmdMyProjectTransferRecords.setRequestFocusEnabled(true);
			cmdMyProjectTransferRecords.setTabOrder(8);
			cmdMyProjectTransferRecords.setText("<html>Transfer new and updated records to Main table</html>");
			cmdMyProjectTransferRecords.setDefaultButton(false);
			cmdMyProjectTransferRecords.setLocation(54, 340);
			cmdMyProjectTransferRecords.setSize(129, 48);
			cmdMyProjectTransferRecords.setFont(new Font("SansSerif", 0, 10));

			// The checkbox is set unselected before being added, and it gets tab position 9, after
			// the MyProject CSV buttons and before the FileMaker column.
			ResponseImport.setName("ResponseImport");
			ResponseImport.setSelected(false);
			add(ResponseImport);
			ResponseImport.setRequestFocusEnabled(true);
			ResponseImport.setTabOrder(9);
			ResponseImport.setForeground(Color.black);
			ResponseImport.setBackground(new Color(16777113));
			// This value sets the checkbox caption alignment. It is separate from the horizontal
			// alignment values used on the labels and text box.
			ResponseImport.setAlignment(2);
			ResponseImport.setText("<html>Import responses</html>");
			ResponseImport.setFont(new Font("SansSerif", 0, 10));
			ResponseImport.setLocation(33, 395);
			ResponseImport.setSize(188, 16);
			ResponseImport.setVisible(true);
			ResponseImport.setEnabled(true);

			// The FileMaker column holds a full seven-button sequence: rough import, read,
			// transfer to rough, assign ID, set date stamps, bad-record check and transfer to
			// Main. These take tab positions 10 through 16.
			Box23.setName("Box23");
			add(Box23);
			Box23.setVisible(true);
			Box23.setEnabled(true);
			Box23.setBordered(true);
			Box23.setOpaque(false);
			Box23.setTitle("FileMaker comment file input:");
			Box23.setForeground(Color.black);
			Box23.setBackground(new Color(10079487));
			Box23.setLocation(234, 73);
			Box23.setSize(215, 350);
			Box23.setFont(new Font("SansSerif", 0, 10));

			// The step buttons in this column start at x 310, with the wide buttons at x 275. That
			// matches the 54/88 offsets of the first column, shifted 221 to the right.
			cmdFileMakerCSVRoughImport.setName("cmdFileMakerCSVRoughImport");
			add(cmdFileMakerCSVRoughImport);
			cmdFileMakerCSVRoughImport.setVisible(true);
			cmdFileMakerCSVRoughImport.setEnabled(false);
			cmdFileMakerCSVRoughImport.setRequestFocusEnabled(true);
			cmdFileMakerCSVRoughImport.setTabOrder(10);
			cmdFileMakerCSVRoughImport.setText("<html>FileMaker file (*.csv) Rough Import</html>");
			cmdFileMakerCSVRoughImport.setDefaultButton(false);
			cmdFileMakerCSVRoughImport.setLocation(275, 97);
			cmdFileMakerCSVRoughImport.setSize(129, 48);
			cmdFileMakerCSVRoughImport.setFont(new Font("SansSerif", 0, 10));

			cmdReadFileMakerCSVfile.setName("cmdReadFileMakerCSVfile");
			add(cmdReadFileMakerCSVfile);
			cmdReadFileMakerCSVfile.setVisible(true);
			cmdReadFileMakerCSVfile.setEnabled(false);
			cmdReadFileMakerCSVfile.setRequestFocusEnabled(true);
			cmdReadFileMakerCSVfile.setTabOrder(11);
			cmdReadFileMakerCSVfile.setText("<html>Read input datafile</html>");
			cmdReadFileMakerCSVfile.setDefaultButton(false);
			cmdReadFileMakerCSVfile.setLocation(310, 150);
			cmdReadFileMakerCSVfile.setSize(83, 32);
			cmdReadFileMakerCSVfile.setFont(new Font("SansSerif", 0, 10));

			cmdFileMakerCSVAppToRough.setName("cmdFileMakerCSVAppToRough");
			add(cmdFileMakerCSVAppToRough);
			cmdFileMakerCSVAppToRough.setVisible(true);
			cmdFileMakerCSVAppToRough.setEnabled(false);
			cmdFileMakerCSVAppToRough.setRequestFocusEnabled(true);
			cmdFileMakerCSVAppToRough.setTabOrder(12);
			cmdFileMakerCSVAppToRough.setText("<html>Transfer from to rough</html>");
			cmdFileMakerCSVAppToRough.setDefaultButton(false);
			cmdFileMakerCSVAppToRough.setLocation(310, 188);
			cmdFileMakerCSVAppToRough.setSize(83, 32);
			cmdFileMakerCSVAppToRough.setFont(new Font("SansSerif", 0, 10));

			// This column has real Assign ID and Set date stamps buttons where the MyProject CSV
			// column shows only disabled labels.
			cmdFileMakerAssignID.setName("cmdFileMakerAssignID");
			add(cmdFileMakerAssignID);
			cmdFileMakerAssignID.setVisible(true);
			cmdFileMakerAssignID.setEnabled(false);
			cmdFileMakerAssignID.setRequestFocusEnabled(true);
			cmdFileMakerAssignID.setTabOrder(13);
			cmdFileMakerAssignID.setText("<html>Assign ID numbers</html>");
			cmdFileMakerAssignID.setDefaultButton(false);
			cmdFileMakerAssignID.setLocation(310, 227);
			cmdFileMakerAssignID.setSize(83, 32);
			cmdFileMakerAssignID.setFont(new Font("SansSerif", 0, 10));

			cmdFileMakerSetDateStamps.setName("cmdFileMakerSetDateStamps");
			add(cmdFileMakerSetDateStamps);
			cmdFileMakerSetDateStamps.setVisible(true);
			cmdFileMakerSetDateStamps.setEnabled(false);
			cmdFileMakerSetDateStamps.setRequestFocusEnabled(true);
			cmdFileMakerSetDateStamps.setTabOrder(14);
			cmdFileMakerSetDateStamps.setText("<html>Set date stamps</html>");
			cmdFileMakerSetDateStamps.setDefaultButton(false);
			cmdFileMakerSetDateStamps.setLocation(310, 265);
			cmdFileMakerSetDateStamps.setSize(83, 32);
			cmdFileMakerSetDateStamps.setFont(new Font("SansSerif", 0, 10));

			cmdFileMakerCheckBadRecords.setName("cmdFileMakerCheckBadRecords");
			add(cmdFileMakerCheckBadRecords);
			cmdFileMakerCheckBadRecords.setVisible(true);
			cmdFileMakerCheckBadRecords.setEnabled(false);
			cmdFileMakerCheckBadRecords.setRequestFocusEnabled(true);
			cmdFileMakerCheckBadRecords.setTabOrder(15);
			cmdFileMakerCheckBadRecords.setText("<html>Check for Bad Records</html>");
			cmdFileMakerCheckBadRecords.setDefaultButton(false);
			cmdFileMakerCheckBadRecords.setLocation(310, 303);
			cmdFileMakerCheckBadRecords.setSize(83, 32);
			cmdFileMakerCheckBadRecords.setFont(new Font("SansSerif", 0, 10));

			cmdFileMakerTransferRecords.setName("cmdFileMakerTransferRecords");
			add(cmdFileMakerTransferRecords);
			cmdFileMakerTransferRecords.setVisible(true);
			cmdFileMakerTransferRecords.setEnabled(false);
			cmdFileMakerTransferRecords.setRequestFocusEnabled(true);
			cmdFileMakerTransferRecords.setTabOrder(16);
			cmdFileMakerTransferRecords.setText("<html>Transfer Rough records to Main table</html>");
			cmdFileMakerTransferRecords.setDefaultButton(false);
			cmdFileMakerTransferRecords.setLocation(275, 340);
			cmdFileMakerTransferRecords.setSize(129, 48);
			cmdFileMakerTransferRecords.setFont(new Font("SansSerif", 0, 10));

			// The Tilde column has six buttons and no transfer-to-rough step. Its tab positions
			// therefore run 17 to 22, one fewer than the FileMaker column.
			Box69.setName("Box69");
			add(Box69);
			Box69.setVisible(true);
			Box69.setEnabled(true);
			Box69.setBordered(true);
			Box69.setOpaque(false);
			Box69.setTitle("Tilde comment file input:");
			Box69.setForeground(Color.black);
			Box69.setBackground(new Color(13434777));
			Box69.setLocation(454, 73);
			Box69.setSize(215, 350);
			Box69.setFont(new Font("SansSerif", 0, 10));

			cmdTildeRoughImport.setName("cmdTildeRoughImport");
			add(cmdTildeRoughImport);
			cmdTildeRoughImport.setVisible(true);
			cmdTildeRoughImport.setEnabled(false);
			cmdTildeRoughImport.setRequestFocusEnabled(true);
			cmdTildeRoughImport.setTabOrder(17);
			cmdTildeRoughImport.setText("<html>Tilde file (*.txt) Rough Import</html>");
			cmdTildeRoughImport.setDefaultButton(false);
			cmdTildeRoughImport.setLocation(495, 97);
			cmdTildeRoughImport.setSize(129, 48);
			cmdTildeRoughImport.setFont(new Font("SansSerif", 0, 10));

			// Placed at y 169 rather than 150. That centres it in the space left open between the
			// rough import button, which ends at y 145, and Assign ID at y 227, since no
			// transfer-to-rough button sits in between.
			cmdReadTildeDatafile.setName("cmdReadTildeDatafile");
			add(cmdReadTildeDatafile);
			cmdReadTildeDatafile.setVisible(true);
			cmdReadTildeDatafile.setEnabled(false);
			cmdReadTildeDatafile.setRequestFocusEnabled(true);
			cmdReadTildeDatafile.setTabOrder(18);
			cmdReadTildeDatafile.setText("<html>Read input datafile</html>");
			cmdReadTildeDatafile.setDefaultButton(false);
			cmdReadTildeDatafile.setLocation(529, 169);
			cmdReadTildeDatafile.setSize(83, 32);
			cmdReadTildeDatafile.setFont(new Font("SansSerif", 0, 10));

			cmdTildeAssignID.setName("cmdTildeAssignID");
			add(cmdTildeAssignID);
			cmdTildeAssignID.setVisible(true);
			cmdTildeAssignID.setEnabled(false);
			cmdTildeAssignID.setRequestFocusEnabled(true);
			cmdTildeAssignID.setTabOrder(19);
			cmdTildeAssignID.setText("<html>Assign ID numbers</html>");
			cmdTildeAssignID.setDefaultButton(false);
			cmdTildeAssignID.setLocation(529, 227);
			cmdTildeAssignID.setSize(83, 32);
			cmdTildeAssignID.setFont(new Font("SansSerif", 0, 10));

			cmdTildeSetDateStamps.setName("cmdTildeSetDateStamps");
			add(cmdTildeSetDateStamps);
			cmdTildeSetDateStamps.setVisible(true);
			cmdTildeSetDateStamps.setEnabled(false);
			cmdTildeSetDateStamps.setRequestFocusEnabled(true);
			cmdTildeSetDateStamps.setTabOrder(20);
			cmdTildeSetDateStamps.setText("<html>Set date stamps</html>");
			cmdTildeSetDateStamps.setDefaultButton(false);
			cmdTildeSetDateStamps.setLocation(529, 265);
			cmdTildeSetDateStamps.setSize(83, 32);
			cmdTildeSetDateStamps.setFont(new Font("SansSerif", 0, 10));

			cmdTildeCheckBadRecords.setName("cmdTildeCheckBadRecords");
			add(cmdTildeCheckBadRecords);
			cmdTildeCheckBadRecords.setVisible(true);
			cmdTildeCheckBadRecords.setEnabled(false);
			cmdTildeCheckBadRecords.setRequestFocusEnabled(true);
			cmdTildeCheckBadRecords.setTabOrder(21);
			cmdTildeCheckBadRecords.setText("<html>Check for Bad Records</html>");
			cmdTildeCheckBadRecords.setDefaultButton(false);
			cmdTildeCheckBadRecords.setLocation(529, 303);
			cmdTildeCheckBadRecords.setSize(83, 32);
			cmdTildeCheckBadRecords.setFont(new Font("SansSerif", 0, 10));

			cmdTildeTransferRecords.setName("cmdTildeTransferRecords");
			add(cmdTildeTransferRecords);
			cmdTildeTransferRecords.setVisible(true);
			cmdTildeTransferRecords.setEnabled(false);
			cmdTildeTransferRecords.setRequestFocusEnabled(true);
			cmdTildeTransferRecords.setTabOrder(22);
			cmdTildeTransferRecords.setText("<html>Transfer Rough records to Main table</html>");
			cmdTildeTransferRecords.setDefaultButton(false);
			cmdTildeTransferRecords.setLocation(495, 340);
			cmdTildeTransferRecords.setSize(129, 48);
			cmdTildeTransferRecords.setFont(new Font("SansSerif", 0, 10));

			// The rightmost column ends at x 887, which leaves 13 pixels to the 900-pixel form
			// edge.
			Box95.setName("Box95");
			add(Box95);
			Box95.setVisible(true);
			Box95.setEnabled(true);
			Box95.setBordered(true);
			Box95.setOpaque(false);
			Box95.setTitle("MyProject XLS comment file input:");
			Box95.setForeground(Color.black);
			Box95.setBackground(new Color(10332667));
			Box95.setLocation(672, 73);
			Box95.setSize(215, 350);
			Box95.setFont(new Font("SansSerif", 0, 10));

			// Every button in the XLS column sits one pixel higher than its counterpart in the
			// other columns: 96, 149, 187, 226, 264, 302 and 339 instead of 97, 150, 188 and so
			// on.
			cmdMyProjectCommentXLSRoughImport.setName("cmdMyProjectCommentXLSRoughImport");
			add(cmdMyProjectCommentXLSRoughImport);
			cmdMyProjectCommentXLSRoughImport.setVisible(true);
			cmdMyProjectCommentXLSRoughImport.setEnabled(false);
			cmdMyProjectCommentXLSRoughImport.setRequestFocusEnabled(true);
			cmdMyProjectCommentXLSRoughImport.setTabOrder(23);
			cmdMyProjectCommentXLSRoughImport.setText("<html>MyProject file (*.xls) Rough Import</html>");
			cmdMyProjectCommentXLSRoughImport.setDefaultButton(false);
			cmdMyProjectCommentXLSRoughImport.setLocation(714, 96);
			cmdMyProjectCommentXLSRoughImport.setSize(129, 48);
			cmdMyProjectCommentXLSRoughImport.setFont(new Font("SansSerif", 0, 10));

			cmdReadMyProjectCommentXLSfile.setName("cmdReadMyProjectCommentXLSfile");
			add(cmdReadMyProjectCommentXLSfile);
			cmdReadMyProjectCommentXLSfile.setVisible(true);
			cmdReadMyProjectCommentXLSfile.setEnabled(false);
			cmdReadMyProjectCommentXLSfile.setRequestFocusEnabled(true);
			cmdReadMyProjectCommentXLSfile.setTabOrder(24);
			cmdReadMyProjectCommentXLSfile.setText("<html>Read input datafile</html>");
			cmdReadMyProjectCommentXLSfile.setDefaultButton(false);
			cmdReadMyProjectCommentXLSfile.setLocation(748, 149);
			cmdReadMyProjectCommentXLSfile.setSize(83, 32);
			cmdReadMyProjectCommentXLSfile.setFont(new Font("SansSerif", 0, 10));

			cmdMyProjectCommentXLSToRough.setName("cmdMyProjectCommentXLSToRough");
			add(cmdMyProjectCommentXLSToRough);
			cmdMyProjectCommentXLSToRough.setVisible(true);
			cmdMyProjectCommentXLSToRough.setEnabled(false);
			cmdMyProjectCommentXLSToRough.setRequestFocusEnabled(true);
			cmdMyProjectCommentXLSToRough.setTabOrder(25);
			cmdMyProjectCommentXLSToRough.setText("<html>Transfer from to rough</html>");
			cmdMyProjectCommentXLSToRough.setDefaultButton(false);
			cmdMyProjectCommentXLSToRough.setLocation(748, 187);
			cmdMyProjectCommentXLSToRough.setSize(83, 32);
			cmdMyProjectCommentXLSToRough.setFont(new Font("SansSerif", 0, 10));

			cmdMyProjectCommentAssignID.setName("cmdMyProjectCommentAssignID");
			add(cmdMyProjectCommentAssignID);
			cmdMyProjectCommentAssignID.setVisible(true);
			cmdMyProjectCommentAssignID.setEnabled(false);
			cmdMyProjectCommentAssignID.setRequestFocusEnabled(true);
			cmdMyProjectCommentAssignID.setTabOrder(26);
			cmdMyProjectCommentAssignID.setText("<html>Assign ID numbers</html>");
			cmdMyProjectCommentAssignID.setDefaultButton(false);
			cmdMyProjectCommentAssignID.setLocation(748, 226);
			cmdMyProjectCommentAssignID.setSize(83, 32);
			cmdMyProjectCommentAssignID.setFont(new Font("SansSerif", 0, 10));

			cmdMyProjectCommentSetDateStamps.setName("cmdMyProjectCommentSetDateStamps");
			add(cmdMyProjectCommentSetDateStamps);
			cmdMyProjectCommentSetDateStamps.setVisible(true);
			cmdMyProjectCommentSetDateStamps.setEnabled(false);
			cmdMyProjectCommentSetDateStamps.setRequestFocusEnabled(true);
			cmdMyProjectCommentSetDateStamps.setTabOrder(27);
			cmdMyProjectCommentSetDateStamps.setText("<html>Set date stamps</html>");
			cmdMyProjectCommentSetDateStamps.setDefaultButton(false);
			cmdMyProjectCommentSetDateStamps.setLocation(748, 264);
			cmdMyProjectCommentSetDateStamps.setSize(83, 32);
			cmdMyProjectCommentSetDateStamps.setFont(new Font("SansSerif", 0, 10));

			cmdMyProjectCommentCheckBadRecords.setName("cmdMyProjectCommentCheckBadRecords");
			add(cmdMyProjectCommentCheckBadRecords);
			cmdMyProjectCommentCheckBadRecords.setVisible(true);
			cmdMyProjectCommentCheckBadRecords.setEnabled(false);
			cmdMyProjectCommentCheckBadRecords.setRequestFocusEnabled(true);
			cmdMyProjectCommentCheckBadRecords.setTabOrder(28);
			cmdMyProjectCommentCheckBadRecords.setText("<html>Check for Bad Records</html>");
			cmdMyProjectCommentCheckBadRecords.setDefaultButton(false);
			cmdMyProjectCommentCheckBadRecords.setLocation(748, 302);
			cmdMyProjectCommentCheckBadRecords.setSize(83, 32);
			cmdMyProjectCommentCheckBadRecords.setFont(new Font("SansSerif", 0, 10));

			cmdMyProjectCommentsTransferRecords.setName("cmdMyProjectCommentsTransferRecords");
			add(cmdMyProjectCommentsTransferRecords);
			cmdMyProjectCommentsTransferRecords.setVisible(true);
			cmdMyProjectCommentsTransferRecords.setEnabled(false);
			cmdMyProjectCommentsTransferRecords.setRequestFocusEnabled(true);
			cmdMyProjectCommentsTransferRecords.setTabOrder(29);
			cmdMyProjectCommentsTransferRecords.setText("<html>Transfer Rough records to Main table</html>");
			cmdMyProjectCommentsTransferRecords.setDefaultButton(false);
			cmdMyProjectCommentsTransferRecords.setLocation(714, 339);
			cmdMyProjectCommentsTransferRecords.setSize(129, 48);
			cmdMyProjectCommentsTransferRecords.setFont(new Font("SansSerif", 0, 10));

			// The Global actions frame spans x 15 to 669, lining up with the right edge of the
			// Tilde column. It covers y 422 to 524, so its top overlaps the bottom pixel of the
			// source columns, which end at y 423.
			Box60.setName("Box60");
			add(Box60);
			Box60.setVisible(true);
			Box60.setEnabled(true);
			Box60.setBordered(true);
			Box60.setOpaque(false);
			Box60.setTitle("Global actions:");
			Box60.setForeground(Color.black);
			Box60.setBackground(new Color(13434828));
			Box60.setLocation(15, 422);
			Box60.setSize(654, 102);
			Box60.setFont(new Font("SansSerif", 0, 10));

			// One of the few global buttons enabled from the start. It is square (75 by 75) like
			// the two lock toggles.
			gofRough.setName("gofRough");
			add(gofRough);
			gofRough.setVisible(true);
			gofRough.setEnabled(true);
			gofRough.setRequestFocusEnabled(true);
			gofRough.setTabOrder(30);
			gofRough.setText("<html>Show Rough Import Table</html>");
			gofRough.setDefaultButton(false);
			gofRough.setLocation(25, 437);
			gofRough.setSize(75, 75);
			gofRough.setFont(new Font("SansSerif", 0, 10));

			// Italic caption. The four red buttons to its right (clear MyProject, clear rough,
			// clear FileMaker, reset index) are laid out as a 2 by 2 grid of 90 by 35 buttons and
			// all start disabled; this method leaves them that way.
			cmdUnlockClearButtons.setName("cmdUnlockClearButtons");
			add(cmdUnlockClearButtons);
			cmdUnlockClearButtons.setVisible(true);
			cmdUnlockClearButtons.setEnabled(true);
			cmdUnlockClearButtons.setRequestFocusEnabled(true);
			cmdUnlockClearButtons.setTabOrder(31);
			cmdUnlockClearButtons.setText("<html>Unlock/Lock<br>Individual Reset Buttons</html>");
			cmdUnlockClearButtons.setDefaultButton(false);
			cmdUnlockClearButtons.setLocation(115, 437);
			cmdUnlockClearButtons.setSize(75, 75);
			cmdUnlockClearButtons.setFont(new Font("SansSerif", 2, 10));

			// Red foreground marks the six buttons captioned as clearing, resetting or renumbering
			// data. No other button sets a foreground colour.
			cmdClearMyProjectCSVTable.setName("cmdClearMyProjectCSVTable");
			add(cmdClearMyProjectCSVTable);
			cmdClearMyProjectCSVTable.setVisible(true);
			cmdClearMyProjectCSVTable.setEnabled(false);
			cmdClearMyProjectCSVTable.setRequestFocusEnabled(true);
			cmdClearMyProjectCSVTable.setTabOrder(32);
			cmdClearMyProjectCSVTable.setText("<html>Clear MyProject import tables</html>");
			cmdClearMyProjectCSVTable.setDefaultButton(false);
			cmdClearMyProjectCSVTable.setLocation(195, 437);
			cmdClearMyProjectCSVTable.setSize(90, 35);
			cmdClearMyProjectCSVTable.setFont(new Font("SansSerif", 0, 10));
			cmdClearMyProjectCSVTable.setForeground(Color.red);

			// Second cell of the top row of the grid, at x 288. It gives a 3-pixel gap after the
			// 90-wide button that ends at x 285.
			cmdClearRoughTable.setName("cmdClearRoughTable");
			add(cmdClearRoughTable);
			cmdClearRoughTable.setVisible(true);
			cmdClearRoughTable.setEnabled(false);
			cmdClearRoughTable.setRequestFocusEnabled(true);
			cmdClearRoughTable.setTabOrder(33);
			cmdClearRoughTable.setText("<html>Clear Rough import table</html>");
			cmdClearRoughTable.setDefaultButton(false);
			cmdClearRoughTable.setLocation(288, 437);
			cmdClearRoughTable.setSize(90, 35);
			cmdClearRoughTable.setFont(new Font("SansSerif", 0, 10));
			cmdClearRoughTable.setForeground(Color.red);

			// Bottom-left cell of the grid, at y 477. That leaves a 5-pixel gap below the top row,
			// which ends at y 472.
			cmdClearFileMakerCSVTable.setName("cmdClearFileMakerCSVTable");
			add(cmdClearFileMakerCSVTable);
			cmdClearFileMakerCSVTable.setVisible(true);
			cmdClearFileMakerCSVTable.setEnabled(false);
			cmdClearFileMakerCSVTable.setRequestFocusEnabled(true);
			cmdClearFileMakerCSVTable.setTabOrder(34);
			cmdClearFileMakerCSVTable.setText("<html>Clear FileMaker import table</html>");
			cmdClearFileMakerCSVTable.setDefaultButton(false);
			cmdClearFileMakerCSVTable.setLocation(195, 477);
			cmdClearFileMakerCSVTable.setSize(90, 35);
			cmdClearFileMakerCSVTable.setFont(new Font("SansSerif", 0, 10));
			cmdClearFileMakerCSVTable.setForeground(Color.red);

			cmdResetIndex.setName("cmdResetIndex");
			add(cmdResetIndex);
			cmdResetIndex.setVisible(true);
			cmdResetIndex.setEnabled(false);
			cmdResetIndex.setRequestFocusEnabled(true);
			cmdResetIndex.setTabOrder(35);
			cmdResetIndex.setText("<html>Reset Index</html>");
			cmdResetIndex.setDefaultButton(false);
			cmdResetIndex.setLocation(288, 477);
			cmdResetIndex.setSize(90, 35);
			cmdResetIndex.setFont(new Font("SansSerif", 0, 10));
			cmdResetIndex.setForeground(Color.red);

			// The second italic Unlock/Lock toggle. It is placed directly left of the Clear ALL
			// Project Data and Renumber Sequentially pair, both of which start disabled.
			cmdUnlockClearAllButton.setName("cmdUnlockClearAllButton");
			add(cmdUnlockClearAllButton);
			cmdUnlockClearAllButton.setVisible(true);
			cmdUnlockClearAllButton.setEnabled(true);
			cmdUnlockClearAllButton.setRequestFocusEnabled(true);
			cmdUnlockClearAllButton.setTabOrder(36);
			cmdUnlockClearAllButton.setText("<html>Unlock/Lock<br>Project Reset Button</html>");
			cmdUnlockClearAllButton.setDefaultButton(false);
			cmdUnlockClearAllButton.setLocation(393, 437);
			cmdUnlockClearAllButton.setSize(75, 75);
			cmdUnlockClearAllButton.setFont(new Font("SansSerif", 2, 10));

			// Top of the stacked pair at x 473. The pair ends at x 563, just left of the count
			// report button at x 575.
			cmdClearAllTables.setName("cmdClearAllTables");
			add(cmdClearAllTables);
			cmdClearAllTables.setVisible(true);
			cmdClearAllTables.setEnabled(false);
			cmdClearAllTables.setRequestFocusEnabled(true);
			cmdClearAllTables.setTabOrder(37);
			cmdClearAllTables.setText("<html>Clear ALL Project Data</html>");
			cmdClearAllTables.setDefaultButton(false);
			cmdClearAllTables.setLocation(473, 437);
			cmdClearAllTables.setSize(90, 35);
			cmdClearAllTables.setFont(new Font("SansSerif", 0, 10));
			cmdClearAllTables.setForeground(Color.red);

			// Bottom of the pair at y 477, in line with the lower row of the individual reset
			// grid.
			cmdRenumberSequentially.setName("cmdRenumberSequentially");
			add(cmdRenumberSequentially);
			cmdRenumberSequentially.setVisible(true);
			cmdRenumberSequentially.setEnabled(false);
			cmdRenumberSequentially.setRequestFocusEnabled(true);
			cmdRenumberSequentially.setTabOrder(38);
			cmdRenumberSequentially.setText("<html>Renumber Sequentially</html>");
			cmdRenumberSequentially.setDefaultButton(false);
			cmdRenumberSequentially.setLocation(473, 477);
			cmdRenumberSequentially.setSize(90, 35);
			cmdRenumberSequentially.setFont(new Font("SansSerif", 0, 10));
			cmdRenumberSequentially.setForeground(Color.red);

			// Enabled from the start. It is 82 wide, ending at x 657, which keeps it inside the
			// Global actions frame's right edge at x 669.
			CountByCommenter.setName("CountByCommenter");
			add(CountByCommenter);
			CountByCommenter.setVisible(true);
			CountByCommenter.setEnabled(true);
			CountByCommenter.setRequestFocusEnabled(true);
			CountByCommenter.setTabOrder(39);
			CountByCommenter.setText("<html>Report comment count by commenter</html>");
			CountByCommenter.setDefaultButton(false);
			CountByCommenter.setLocation(575, 437);
			CountByCommenter.setSize(82, 75);
			CountByCommenter.setFont(new Font("SansSerif", 0, 10));

			// Last tab position, 40. It is centred near the bottom: 342 + 215/2 is about 450, half
			// of the 900-pixel form width.
			exitfInput.setName("exitfInput");
			add(exitfInput);
			exitfInput.setVisible(true);
			exitfInput.setEnabled(true);
			exitfInput.setRequestFocusEnabled(true);
			exitfInput.setTabOrder(40);
			exitfInput.setText("<html>Return to Start menu</html>");
			exitfInput.setDefaultButton(false);
			exitfInput.setLocation(342, 540);
			exitfInput.setSize(215, 23);
			exitfInput.setFont(new Font("SansSerif", 0, 10));

		}
		catch (Exception e)
		{
			// The exception goes to Err.set with the form name and is not rethrown. Initialization
			// therefore continues, and the form is marked initialized even if some controls were
			// never set up.
			Err.set(e, "fInput");
		}

		// Events are switched on only when the form is not flagged as unloaded. An unloaded form
		// still runs the base initialize and Form_Update below.
		if (!unloaded)
		{
			enableEvents();
		}

		// The base initializer is called only after every control has been added and configured,
		// so it sees the finished component set.
		super.initialize();
		// The flag is set after all setup steps, so the guard at the top blocks later calls but
		// not this one.
		initialized = true;

		// Runs last, after the flag is set, so anything it triggers sees the form as fully
		// initialized.
		Form_Update(0);

	}

}
