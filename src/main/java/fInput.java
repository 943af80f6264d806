/*
 * Declares a form built on the diamondedge.vb control classes: a set of command buttons, one text
 * box, one check box, titled panels, labels and line shapes. Every control is created by a field
 * initializer, so each form instance gets its own controls during construction. All control fields
 * are public, so code outside the class can read or reassign them directly. The class also
 * implements TextListener and ActionListener, so an instance can be registered on its own controls
 * to receive text and action events. Two private integers name error numbers so code can compare
 * against names instead of raw numbers.
 */
import diamondedge.ado.Connection;
import diamondedge.ado.Recordset;
import diamondedge.util.Err;
import diamondedge.util.Strings;
import diamondedge.util.Variant;
import diamondedge.vb.CheckBox;
import diamondedge.vb.ComboBox;
import diamondedge.vb.CommandButton;
import diamondedge.vb.JForm;
import diamondedge.vb.Line;
import diamondedge.vb.ListBox;
import diamondedge.vb.Screen;
import diamondedge.vb.TextBox;
import diamondedge.vb.TextBoxCtrl;
import diamondedge.vb.TitledPanel;
import diamondedge.vb.VbDialog;
import diamondedge.vb.VbLabel;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.util.Date;
import javax.swing.JOptionPane;
import javax.swing.SwingConstants;

/**
 * Because one object is both the form and both listener kinds, a single instance can receive text
 * events from DataFile and action events from the buttons once it is registered with them.
 */
public class fInput extends JForm implements TextListener, ActionListener {

    /**
     * Fixed serial version identifier, which Java serialization compares to decide whether stored
     * instances match this class.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Field initializers run during construction, after the superclass constructor and before the
     * rest of any constructor body in this class, so constructor code here can already use every
     * control; each stays non-null unless some code reassigns the public field.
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
    public CommandButton cmdClearMyProjectCommentXLSTable = new CommandButton();
    /** Which Main records cmdUpdateVoterStatus updates; nothing is chosen at first. */
    public ComboBox WhichVoterStatus = new ComboBox();
    public CommandButton cmdUpdateVoterStatus = new CommandButton();
    public CommandButton Command65 = new CommandButton();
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
     * The only text input on the form and the only field here whose type takes text entry, so it
     * is the one control fitting the TextListener role.
     */
    public TextBox DataFile = new TextBox();
    /**
     * Its checked state is held by the control itself; the form declares no separate field
     * mirroring it.
     */
    public CheckBox ResponseImport = new CheckBox();
    public TitledPanel Box118 = new TitledPanel();
    public TitledPanel Box45 = new TitledPanel();
    public TitledPanel Box69 = new TitledPanel();
    public TitledPanel Box95 = new TitledPanel();
    public TitledPanel Box60 = new TitledPanel();
    public TitledPanel Box90 = new TitledPanel();
    public TitledPanel Box82 = new TitledPanel();
    public TitledPanel Box23 = new TitledPanel();
    /**
     * The label fields are public like the buttons, so other code can change their text directly.
     */
    public VbLabel BallotingStageStatus = new VbLabel();
    public VbLabel Label84 = new VbLabel();
    public VbLabel Label58 = new VbLabel();
    public Line Line85 = new Line();
    public Line Line30 = new Line();
    public Line Line86 = new Line();
    public Line Line75 = new Line();
    public Line Line64 = new Line();
    public Line Line31 = new Line();
    public Line Line76 = new Line();
    public Line Line10 = new Line();
    public Line Line99 = new Line();
    public Line Line77 = new Line();
    public Line Line11 = new Line();
    public Line Line78 = new Line();
    public Line Line12 = new Line();
    public Line Line13 = new Line();
    public Line Line100 = new Line();
    public Line Line101 = new Line();
    public Line Line102 = new Line();
    public Line Line16 = new Line();
    public Line Line104 = new Line();
    public Line Line29 = new Line();
    public Line Line80 = new Line();
    public Line Line107 = new Line();
    public Line Line61 = new Line();

    // Error numbers: object does not exist / object variable not set
    private final int ERR_OBJNOTEXIST = 2467;
    /**
     * Like the constant above, this is final but not static, so each form instance holds its own
     * copy of the same unchanging value.
     */
    private final int ERR_OBJNOTSET = 91;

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
/**
 * Form class for the Input screen. It declares every control as a field and does all of its
 * building and layout in the overridden initialize.
 */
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
			cmdSelectInputFile.setFont(new Font("SansSerif", Font.PLAIN, 10));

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
			DataFile.setHorizontalAlignment(SwingConstants.LEFT);
			DataFile.setText("");
			DataFile.setLocation(15, 39);
			DataFile.setSize(345, 24);
			DataFile.setFont(new Font("SansSerif", Font.PLAIN, 10));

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
			Box118.setFont(new Font("SansSerif", Font.PLAIN, 10));

			// A label that still takes tab position 2, between the path box and the Configure
			// button, in the traversal order.
			BallotingStageStatus.setName("BallotingStageStatus");
			add(BallotingStageStatus);
			BallotingStageStatus.setVisible(true);
			BallotingStageStatus.setEnabled(true);
			BallotingStageStatus.setRequestFocusEnabled(true);
			BallotingStageStatus.setTabOrder(2);
			BallotingStageStatus.setForeground(new Color(128));
			BallotingStageStatus.setHorizontalAlignment(SwingConstants.CENTER);
			BallotingStageStatus.setText("");
			BallotingStageStatus.setLocation(380, 27);
			BallotingStageStatus.setSize(200, 18);
			BallotingStageStatus.setFont(new Font("SansSerif", Font.PLAIN, 10));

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
			Change_ballot_stage.setFont(new Font("SansSerif", Font.PLAIN, 10));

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
			Box45.setFont(new Font("SansSerif", Font.PLAIN, 10));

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
			cmdMyProjectCSVRoughImport.setFont(new Font("SansSerif", Font.PLAIN, 10));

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
			cmdReadMyProjectCSVfile.setFont(new Font("SansSerif", Font.PLAIN, 10));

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
			cmdMyProjectCSVAppToRough.setFont(new Font("SansSerif", Font.PLAIN, 10));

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
			Label84.setHorizontalAlignment(SwingConstants.CENTER);
			Label84.setLocation(88, 227);
			Label84.setSize(83, 32);
			Label84.setFont(new Font("SansSerif", Font.PLAIN, 10));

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
			Label58.setHorizontalAlignment(SwingConstants.CENTER);
			Label58.setLocation(88, 265);
			Label58.setSize(83, 32);
			Label58.setFont(new Font("SansSerif", Font.PLAIN, 10));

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
			cmdMyProjectCheckBadRecords.setFont(new Font("SansSerif", Font.PLAIN, 10));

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
			cmdMyProjectTransferRecords.setFont(new Font("SansSerif", Font.PLAIN, 10));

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
			ResponseImport.setAlignment(SwingConstants.LEFT);
			ResponseImport.setText("<html>Import responses</html>");
			ResponseImport.setFont(new Font("SansSerif", Font.PLAIN, 10));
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
			Box23.setFont(new Font("SansSerif", Font.PLAIN, 10));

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
			cmdFileMakerCSVRoughImport.setFont(new Font("SansSerif", Font.PLAIN, 10));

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
			cmdReadFileMakerCSVfile.setFont(new Font("SansSerif", Font.PLAIN, 10));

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
			cmdFileMakerCSVAppToRough.setFont(new Font("SansSerif", Font.PLAIN, 10));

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
			cmdFileMakerAssignID.setFont(new Font("SansSerif", Font.PLAIN, 10));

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
			cmdFileMakerSetDateStamps.setFont(new Font("SansSerif", Font.PLAIN, 10));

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
			cmdFileMakerCheckBadRecords.setFont(new Font("SansSerif", Font.PLAIN, 10));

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
			cmdFileMakerTransferRecords.setFont(new Font("SansSerif", Font.PLAIN, 10));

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
			Box69.setFont(new Font("SansSerif", Font.PLAIN, 10));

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
			cmdTildeRoughImport.setFont(new Font("SansSerif", Font.PLAIN, 10));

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
			cmdReadTildeDatafile.setFont(new Font("SansSerif", Font.PLAIN, 10));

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
			cmdTildeAssignID.setFont(new Font("SansSerif", Font.PLAIN, 10));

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
			cmdTildeSetDateStamps.setFont(new Font("SansSerif", Font.PLAIN, 10));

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
			cmdTildeCheckBadRecords.setFont(new Font("SansSerif", Font.PLAIN, 10));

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
			cmdTildeTransferRecords.setFont(new Font("SansSerif", Font.PLAIN, 10));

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
			Box95.setFont(new Font("SansSerif", Font.PLAIN, 10));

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
			cmdMyProjectCommentXLSRoughImport.setFont(new Font("SansSerif", Font.PLAIN, 10));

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
			cmdReadMyProjectCommentXLSfile.setFont(new Font("SansSerif", Font.PLAIN, 10));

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
			cmdMyProjectCommentXLSToRough.setFont(new Font("SansSerif", Font.PLAIN, 10));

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
			cmdMyProjectCommentAssignID.setFont(new Font("SansSerif", Font.PLAIN, 10));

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
			cmdMyProjectCommentSetDateStamps.setFont(new Font("SansSerif", Font.PLAIN, 10));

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
			cmdMyProjectCommentCheckBadRecords.setFont(new Font("SansSerif", Font.PLAIN, 10));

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
			cmdMyProjectCommentsTransferRecords.setFont(new Font("SansSerif", Font.PLAIN, 10));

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
			Box60.setFont(new Font("SansSerif", Font.PLAIN, 10));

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
			gofRough.setFont(new Font("SansSerif", Font.PLAIN, 10));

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
			cmdUnlockClearButtons.setFont(new Font("SansSerif", Font.ITALIC, 10));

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
			cmdClearMyProjectCSVTable.setFont(new Font("SansSerif", Font.PLAIN, 10));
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
			cmdClearRoughTable.setFont(new Font("SansSerif", Font.PLAIN, 10));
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
			cmdClearFileMakerCSVTable.setFont(new Font("SansSerif", Font.PLAIN, 10));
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
			cmdResetIndex.setFont(new Font("SansSerif", Font.PLAIN, 10));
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
			cmdUnlockClearAllButton.setFont(new Font("SansSerif", Font.ITALIC, 10));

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
			cmdClearAllTables.setFont(new Font("SansSerif", Font.PLAIN, 10));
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
			cmdRenumberSequentially.setFont(new Font("SansSerif", Font.PLAIN, 10));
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
			CountByCommenter.setFont(new Font("SansSerif", Font.PLAIN, 10));

			// Cleared like the other import tables: locked until Unlock/Lock Individual Reset Buttons.
			cmdClearMyProjectCommentXLSTable.setName("cmdClearMyProjectCommentXLSTable");
			add(cmdClearMyProjectCommentXLSTable);
			cmdClearMyProjectCommentXLSTable.setEnabled(false);
			cmdClearMyProjectCommentXLSTable.setText("<html>Clear MyProject XLS import table</html>");
			cmdClearMyProjectCommentXLSTable.setLocation(730, 390);
			cmdClearMyProjectCommentXLSTable.setSize(100, 30);
			cmdClearMyProjectCommentXLSTable.setFont(new Font("SansSerif", Font.PLAIN, 10));
			cmdClearMyProjectCommentXLSTable.setForeground(Color.red);

			// Right of the Global actions frame: the voter status update with its choice of
			// records, and the auto dialer.
			WhichVoterStatus.setName("WhichVoterStatus");
			add(WhichVoterStatus);
			WhichVoterStatus.initializeList(new String[] { "Update Records with no status", "Update all records" });
			WhichVoterStatus.setSelectedIndex(-1);
			WhichVoterStatus.setLocation(675, 437);
			WhichVoterStatus.setSize(215, 22);
			WhichVoterStatus.setFont(new Font("SansSerif", Font.PLAIN, 10));
			cmdUpdateVoterStatus.setName("cmdUpdateVoterStatus");
			add(cmdUpdateVoterStatus);
			cmdUpdateVoterStatus.setText("<html>Update Voter Status</html>");
			cmdUpdateVoterStatus.setLocation(675, 462);
			cmdUpdateVoterStatus.setSize(215, 24);
			cmdUpdateVoterStatus.setFont(new Font("SansSerif", Font.PLAIN, 10));
			Command65.setName("Command65");
			add(Command65);
			Command65.setText("<html>Auto Dialer</html>");
			Command65.setLocation(675, 490);
			Command65.setSize(215, 24);
			Command65.setFont(new Font("SansSerif", Font.PLAIN, 10));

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
			exitfInput.setFont(new Font("SansSerif", Font.PLAIN, 10));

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


/*
 * Keeps the import buttons of the form returned by CommentTool2.getfInput() in step with whether a
 * data file name is typed and which import group is selected, and shows the project stage in a
 * label. It also loads the data file into the CommentsMyProjectXls table through
 * DoCmd.TransferSpreadsheet on the shared CommentTool2.dbCon connection, then checks that rows
 * arrived. Failures are recorded in Err and read back by error number to choose the message shown.
 */
/**
 * Form that listens for text and action events and drives the import buttons.
 */
/**
 * Cancel selects one import group: 1 MyProject CSV, 2 FileMaker CSV, 3 Tilde, 4 MyProject Comment
 * XLS. Any other value, including 0, leaves every step button disabled. For example, Cancel 2 with
 * a name typed enables the six FileMaker buttons, disables the other groups, then turns all four
 * read buttons back on. The name is read from this form's DataFile, while the buttons are changed
 * on the form from CommentTool2.getfInput().
 */
public void Form_Update(int Cancel) {
    /////////////////////////////////////////////////
    //this updates the button states on the screen //
    /////////////////////////////////////////////////
    try {
    // Wraps the stage text in html tags before it is put on the label.
    BallotingStageStatus.setText("<html>" + Common_utilities.cGetProjectStage() + "</html>");

    //start by disabling the other buttons
    CommentTool2.getfInput().cmdClearAllTables.setEnabled(false);
    // The clear, renumber and reset buttons are disabled on every call, and nothing later in this
    // method enables them again.
    CommentTool2.getfInput().cmdRenumberSequentially.setEnabled(false);
    CommentTool2.getfInput().cmdClearFileMakerCSVTable.setEnabled(false);
    CommentTool2.getfInput().cmdClearMyProjectCSVTable.setEnabled(false);
    CommentTool2.getfInput().cmdClearRoughTable.setEnabled(false);
    CommentTool2.getfInput().cmdResetIndex.setEnabled(false);

    //if the name of the Datafile is blank don't enable any of the buttons
    if (DataFile.getText().isEmpty()) {
        // With an empty name no rough import button is enabled, so none of the group tests below
        // can pass.
        CommentTool2.getfInput().cmdMyProjectCSVRoughImport.setEnabled(false);
        CommentTool2.getfInput().cmdFileMakerCSVRoughImport.setEnabled(false);
        CommentTool2.getfInput().cmdTildeRoughImport.setEnabled(false);
        CommentTool2.getfInput().cmdMyProjectCommentXLSRoughImport.setEnabled(false);
    } else {
        CommentTool2.getfInput().cmdMyProjectCSVRoughImport.setEnabled(true);
        CommentTool2.getfInput().cmdFileMakerCSVRoughImport.setEnabled(true);
        CommentTool2.getfInput().cmdTildeRoughImport.setEnabled(true);
        CommentTool2.getfInput().cmdMyProjectCommentXLSRoughImport.setEnabled(true);
    }
    ////////////////////////////////////////////////////
    //this sets the various interface buttons depending//
    //on the state of the interface                    //
    ////////////////////////////////////////////////////

    //first the MyProject CSV table buttons
    if (CommentTool2.getfInput().cmdMyProjectCSVRoughImport.isEnabled()
            && Cancel == 1) {
        // This test reads the enabled state set just above, so the name check must run first; a
        // group is opened only when both a name exists and Cancel picks it.
        CommentTool2.getfInput().cmdReadMyProjectCSVfile.setEnabled(true);
        CommentTool2.getfInput().cmdMyProjectCSVAppToRough.setEnabled(true);
        CommentTool2.getfInput().cmdMyProjectCheckBadRecords.setEnabled(true);
        CommentTool2.getfInput().cmdMyProjectTransferRecords.setEnabled(true);
    } else {
        CommentTool2.getfInput().cmdReadMyProjectCSVfile.setEnabled(false);
        CommentTool2.getfInput().cmdMyProjectCSVAppToRough.setEnabled(false);
        CommentTool2.getfInput().cmdMyProjectCheckBadRecords.setEnabled(false);
        CommentTool2.getfInput().cmdMyProjectTransferRecords.setEnabled(false);
    }

    //second the FileMaker CSV table buttons
    if (CommentTool2.getfInput().cmdFileMakerCSVRoughImport.isEnabled()
            && Cancel == 2) {
        // FileMaker has two steps that the MyProject CSV group lacks: assigning IDs and setting
        // date stamps.
        CommentTool2.getfInput().cmdReadFileMakerCSVfile.setEnabled(true);
        CommentTool2.getfInput().cmdFileMakerCSVAppToRough.setEnabled(true);
        CommentTool2.getfInput().cmdFileMakerAssignID.setEnabled(true);
        CommentTool2.getfInput().cmdFileMakerSetDateStamps.setEnabled(true);
        CommentTool2.getfInput().cmdFileMakerCheckBadRecords.setEnabled(true);
        CommentTool2.getfInput().cmdFileMakerTransferRecords.setEnabled(true);
    } else {
        CommentTool2.getfInput().cmdReadFileMakerCSVfile.setEnabled(false);
        CommentTool2.getfInput().cmdFileMakerCSVAppToRough.setEnabled(false);
        CommentTool2.getfInput().cmdFileMakerAssignID.setEnabled(false);
        CommentTool2.getfInput().cmdFileMakerSetDateStamps.setEnabled(false);
        CommentTool2.getfInput().cmdFileMakerCheckBadRecords.setEnabled(false);
        CommentTool2.getfInput().cmdFileMakerTransferRecords.setEnabled(false);
    }

    //third the Tilde delimited CSV table buttons
    if (CommentTool2.getfInput().cmdTildeRoughImport.isEnabled()
            && Cancel == 3) {
        // The Tilde group has no separate append-to-rough step, unlike the two CSV groups.
        CommentTool2.getfInput().cmdReadTildeDatafile.setEnabled(true);
        CommentTool2.getfInput().cmdTildeAssignID.setEnabled(true);
        CommentTool2.getfInput().cmdTildeSetDateStamps.setEnabled(true);
        CommentTool2.getfInput().cmdTildeCheckBadRecords.setEnabled(true);
        CommentTool2.getfInput().cmdTildeTransferRecords.setEnabled(true);
    } else {
        CommentTool2.getfInput().cmdReadTildeDatafile.setEnabled(false);
        CommentTool2.getfInput().cmdTildeAssignID.setEnabled(false);
        CommentTool2.getfInput().cmdTildeSetDateStamps.setEnabled(false);
        CommentTool2.getfInput().cmdTildeCheckBadRecords.setEnabled(false);
        CommentTool2.getfInput().cmdTildeTransferRecords.setEnabled(false);
    }

    //fourth the MyProject Comment XLS table buttons
    if (CommentTool2.getfInput().cmdMyProjectCommentXLSRoughImport.isEnabled()
            && Cancel == 4) {
        // Each step of the comment XLS import is enabled together with the read button for that
        // file.
        CommentTool2.getfInput().cmdReadMyProjectCommentXLSfile.setEnabled(true);
        CommentTool2.getfInput().cmdMyProjectCommentXLSToRough.setEnabled(true);
        CommentTool2.getfInput().cmdMyProjectCommentAssignID.setEnabled(true);
        CommentTool2.getfInput().cmdMyProjectCommentSetDateStamps.setEnabled(true);
        CommentTool2.getfInput().cmdMyProjectCommentCheckBadRecords.setEnabled(true);
        CommentTool2.getfInput().cmdMyProjectCommentsTransferRecords.setEnabled(true);
    } else {
        CommentTool2.getfInput().cmdReadMyProjectCommentXLSfile.setEnabled(false);
        CommentTool2.getfInput().cmdMyProjectCommentXLSToRough.setEnabled(false);
        CommentTool2.getfInput().cmdMyProjectCommentAssignID.setEnabled(false);
        CommentTool2.getfInput().cmdMyProjectCommentSetDateStamps.setEnabled(false);
        CommentTool2.getfInput().cmdMyProjectCommentCheckBadRecords.setEnabled(false);
        CommentTool2.getfInput().cmdMyProjectCommentsTransferRecords.setEnabled(false);
    }

    //if a file is specified make the read buttons enabled
    if (!DataFile.getText().isEmpty()) {
        // Runs after the group blocks and overrides their else branches, so every read button is
        // usable whenever a name is typed, whatever the Cancel value.
        CommentTool2.getfInput().cmdReadMyProjectCSVfile.setEnabled(true);
        CommentTool2.getfInput().cmdReadFileMakerCSVfile.setEnabled(true);
        CommentTool2.getfInput().cmdReadTildeDatafile.setEnabled(true);
        CommentTool2.getfInput().cmdReadMyProjectCommentXLSfile.setEnabled(true);
    }

    } catch (Exception ex) {    
        // Any exception is recorded in Err under this method's name, and buttons already changed
        // keep their new state.
        Err.set(ex, "Form_Update");
    } //***main error handler***
}

/**
 * Returns true only when the transfer succeeds and the table then holds at least one row; all
 * other outcomes return false.
 */
private boolean cReadMyProjectCommentXLSfile() {
    //this function reads in the MyProject comment XLS file        
    //returns false if it fails and prints out error messages
    
    boolean cReadMyProjectCommentXLSfile = false;
    // Filled from Common_utilities.pDataFile applied to the typed name, not from the raw text.
    String fileName = "";
    String strMsg = "";
    // Stays null until the transfer succeeds, so the recordset is opened only after an import.
    Recordset RMBXls = null;
    // A carriage return and line feed pair, used to put a blank line into the format error
    // message.
    String strCR = "";

    try {
        //initialise       
        strCR = "\r\n";
        // Starts true, so only the empty-table check or the error handler can turn it false.
        cReadMyProjectCommentXLSfile = true;

        //get the name of the datafile to import
        fileName = Common_utilities.pDataFile(CommentTool2.getfInput().DataFile.getText());

        //log to the file
        FileOpen.AppToLog("Importing MyProject XLS comment file");
        
        //enable the hourglass
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        //attempt to read in the file - check for errors
        if (!DoCmd.TransferSpreadsheet(CommentTool2.dbCon, 
                "MyProject Comment XLS Input", "CommentsMyProjectXls", fileName)) {
            //kill the hourglass
            setCursor(null);
            
            //display error message for bad import
            JOptionPane.showMessageDialog(Screen.getActiveControl(), 
                    "Input Datafile XLS error.");
            //exit
            return false;            
        }
        
        //check the table to make sure the import worked and it will have records
        RMBXls = CommentTool2.dbCon.openRecordset("SELECT * FROM CommentsMyProjectXls", 
                3, 0);
        // EOF straight after opening means the import produced no rows.
        if (RMBXls.isEOF()) {
            cReadMyProjectCommentXLSfile = false;
        }

        //tidy up: close the recordset
        RMBXls.close();

        // On an empty import every row of CommentsMyProjectXls is deleted and the halt is logged;
        // a successful import leaves the table in place.
        if (!cReadMyProjectCommentXLSfile) {
            //failed to load the comment data - delete the blank comment table
            CommentTool2.dbCon.executeSQL("DELETE FROM CommentsMyProjectXls WHERE 1");

            //log the failure to import data from the comment file
            FileOpen.MsgLog("MyProject comment file import halted");
        }

        //Kill the hourglass
        setCursor(null);

        //exit
        return cReadMyProjectCommentXLSfile;

    } catch (Exception ex) {
        //Kill the hourglass
        setCursor(null);
        
        // Stores the exception so its number, description and source can be read from Err below.
        Err.set(ex);

        // This inner try swallows any exception raised while reporting; its catch also makes the
        // method return false.
        try {
            //put the code here to handle the error message
            if (Err.getError().getNumber() == 2391) {
                // Error 2391 gets a format message, which adds that the file may be in the old
                // Excel format.
                JOptionPane.showMessageDialog(Screen.getActiveControl(), 
                        "Datafile format error: Input Datafile format error - please check file is in MyProject format" + 
                        strCR + strCR + "The file may be in the old Excel format");
                
            } else if (Err.getError().getNumber() == 3051) {
                // Error 3051 gets a message asking that the file not be open elsewhere or
                // protected.
                JOptionPane.showMessageDialog(Screen.getActiveControl(), 
                        "Datafile access error: Input Datafile access error - " + 
                        "please make sure the file is not open in another application or protected");   
            } else {
                //general error message
                strMsg = "Error number is: " + 
                    String.valueOf(Err.getError().getNumber()) + 
                        System.getProperty("line.separator");
                // Every other error shows its number, description and source, one per line.
                strMsg = strMsg + "Error message is: " + 
                    String.valueOf(Err.getError().getDescription()) + 
                        System.getProperty("line.separator");
                strMsg = strMsg + "Error source is: " + 
                    String.valueOf(Err.getError().getSource());
                // The general message goes to VbDialog.MsgBox with style 16 and the title Error.
                VbDialog.MsgBox(strMsg, 16, "Error");
            }

            //this is the return value of the function
            cReadMyProjectCommentXLSfile = false;
            
            //clear error information
            Err.clear();
        } catch (Exception e) {
            cReadMyProjectCommentXLSfile = false;
        }

        // Always false here, because the flag was set to false inside the inner try or its catch.
        return cReadMyProjectCommentXLSfile;
    }
} //End of function cReadMyProjectCommentXLSfile


/*
 * Runs the comment import screen: its click handlers move comment data from a chosen input file
 * through staging tables into the Rough table and then into Main. They share the connection
 * CommentTool2.dbCon and read or change the controls of the form returned by
 * CommentTool2.getfInput(). Import handlers chain boolean gate methods with &&, so each step runs
 * only if every earlier one returned true. ID assignment, date stamping and bad-record checks
 * follow a successful read, and transfers to Main run the bad-record check again first. Each click
 * handler catches Exception and records it with Err.set.
 */

    /**
     * Recomputes VoterStatus for Main rows. Each row is changed in memory by
     * cUpdateVoterStatusOneRecordOnly and then written back whole with SQLite's INSERT OR REPLACE,
     * which overwrites the stored row that has the same key.
     */
    private void cmdUpdateVoterStatus_Click() {
        String query = "";
        String fields = "";
        String values = "";
        Recordset rsMain = null;
        try {
            // The choice comes from the text of the WhichVoterStatus control and must match one of
            // the two option strings exactly; anything else, including no selection, only logs a
            // prompt and returns.
            if (CommentTool2.getfInput().WhichVoterStatus.getText().equals("Update Records with no status")) {
                // ifnull maps a NULL status to -1, so rows with no status match, and so would a
                // row that stores -1 itself.
                rsMain = CommentTool2.dbCon.openRecordset("SELECT * FROM Main WHERE ifnull(VoterStatus,-1) = -1", 1, 0);
            } else if (CommentTool2.getfInput().WhichVoterStatus.getText().equals("Update all records")) {
                rsMain = CommentTool2.dbCon.openRecordset("SELECT * FROM Main", 1, 0);
            } else {
                FileOpen.MsgLog("Please select which records to update");
                return;
            }
            
            // The column list is taken once from the recordset, and every row's values are later
            // listed in this same column order.
            fields = DoCmd.getFields(rsMain.getFields());
            query = "INSERT OR REPLACE INTO Main ( " + fields + " )";
            while (!rsMain.isEOF()) {
                cUpdateVoterStatusOneRecordOnly(CommentTool2.dbCon, rsMain);
                // The values are read after the per-record update, so a VoterStatus set in memory
                // is included. DoCmd.joinArrayEscape joins them with commas and the single-quote
                // character.
                values = DoCmd.joinArrayEscape(DoCmd.getValues(rsMain.getFields()),",", "'");
                CommentTool2.dbCon.executeSQL(query + " VALUES ( " + values + " )");
                rsMain.moveNext();
            }
            rsMain.close();
            FileOpen.MsgLog("Voter status update complete");

        } catch (Exception _e_) {
            Err.set(_e_, "cmdUpdateVoterStatus_Click");
        }
    }

    // Sets VoterStatus of the current Main record from the VoterStatus table; unknown commenters are added to VoterNames.
    // Single quotes in names are doubled so they stay inside the SQL string literals.
    private void cUpdateVoterStatusOneRecordOnly(Connection db, Recordset rsMain) {
        Recordset rsNames = null;
        Recordset rsStatus = null;
        try {
            // The Main row's commenter is looked up in VoterNames. The three branches are: unknown
            // name, known name linked to a VoterName, and known name with an empty VoterName,
            // where nothing changes.
            rsNames = db.openRecordset("SELECT * FROM VoterNames WHERE CommenterName = " + sqlString(rsMain.getField("CommenterName").getValue().toString()), 3, 0);
            // For a first-seen commenter, a VoterNames row is created holding only CommenterName.
            // It is linked to itself as VoterName only when VoterStatus has a row under exactly
            // that name.
            if (rsNames.isEOF()) {
                CommentTool2.dbCon.executeSQL("INSERT INTO VoterNames ( CommenterName ) VALUES ( " + sqlString(rsMain.getField("CommenterName").getValue().toString()) + " )");
                rsStatus = CommentTool2.dbCon.openRecordset("SELECT * FROM VoterStatus WHERE VoterName = " + sqlString(rsMain.getField("CommenterName").getValue().toString()), 3, 0);
                if (!rsStatus.isEOF()) {
                	CommentTool2.dbCon.executeSQL("UPDATE VoterNames SET VoterName = " + sqlString(rsMain.getField("CommenterName").getValue().toString()) + " WHERE CommenterName = " + sqlString(rsMain.getField("CommenterName").getValue().toString()));
                    // The status is the text of VoterStatus followed by the text of Vote from the
                    // first matching row; for example "X" and "1" give "X1". Only the in-memory
                    // field changes, and the caller's INSERT OR REPLACE stores it.
                    rsMain.getField("VoterStatus").setValue(new Variant(rsStatus.getField("VoterStatus").getValue().toString() + rsStatus.getField("Vote").getValue().toString()));
                }
                rsStatus.close();
            } else if (!rsNames.getField("VoterName").getValue().toString().isEmpty()) {
                rsStatus = CommentTool2.dbCon.openRecordset("SELECT * FROM VoterStatus WHERE VoterName = " + sqlString(rsNames.getField("VoterName").getValue().toString()), 3, 0);
                if (rsStatus.isEOF()) {
                    FileOpen.MsgLog("cmdUpdateVoterStatus() name in VoterName column of VoterNames table does not exist in VoterStatus table");
                    rsStatus.close();
                    rsNames.close();
                    return;
                }
                rsMain.getField("VoterStatus").setValue(new Variant(rsStatus.getField("VoterStatus").getValue().toString() + rsStatus.getField("Vote").getValue().toString()));
                rsStatus.close();
            }
            rsNames.close();
        } catch (Exception _e_) {
            Err.set(_e_, "cUpdateVoterStatusOneRecordOnly");
        }
    }

    /**
     * For example, O'Brien becomes 'O''Brien', quotes included, ready to follow "=" or sit in a
     * VALUES list.
     */
    private static String sqlString(String value) {
        return "'" + value.replace("'", "''") + "'";
    }

    private void Command65_Click() {
        String stDialStr = "";
        Component PrevCtl = null;
        try {
            PrevCtl = Screen.getPreviousControl();
            if (PrevCtl instanceof TextBoxCtrl) {
                stDialStr = (new Variant(PrevCtl).getVarType() > 1 ? new Variant(PrevCtl) : new Variant("")).toString();
            } else if (PrevCtl instanceof ListBox) {
                stDialStr = (new Variant(PrevCtl).getVarType() > 1 ? new Variant(PrevCtl) : new Variant("")).toString();
            } else if (PrevCtl instanceof ComboBox) {
                stDialStr = (new Variant(PrevCtl).getVarType() > 1 ? new Variant(PrevCtl) : new Variant("")).toString();
            } else {
                stDialStr = "";
            }
            AutoDialer.dial(stDialStr);
        } catch (Exception e) {
            // On failure, the error description is logged through FileOpen.MsgLog and Err is
            // cleared. Any exception raised while doing so is ignored.
            Err.set(e);
            try {
                if (Err.getError().getNumber() != 2467) {
                    Err.getError().getNumber();
                }
                FileOpen.MsgLog(Err.getError().getDescription());
                Err.clear();
            } catch (Exception e1) {
            }
        }
    }

    private void cmdMyProjectCommentXLSToRough_Click() {
        try {
            // The append runs only when the Rough table is empty. Its boolean result is not used.
            if (cRoughTableEmpty()) {
            	cMyProjectCommentXLSAppToRough();
            }
        } catch (Exception _e_) {
            Err.set(_e_, "cmdMyProjectCommentXLSToRough_Click");
        }
    }

    private void cmdFileMakerCSVRoughImport_Click() {
        try {
            // The && chain short-circuits, so the CSV file is read only after the file is found
            // and both the FileMaker staging table and Rough are empty. A false from any gate ends
            // the handler quietly.
            if (cInputFileFound()
                    && cFileMakerCSVTableEmpty()
                    && cRoughTableEmpty()
                    && cReadFileMakerCSVfile()
                    ) {              
                // The append's result is ignored, so the ID, date and bad-record steps run
                // whatever it returns.
                cFileMakerCSVAppToRough();
                
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                // These go through the FileMaker click handlers so each step adds its own
                // FileMaker log line. cmdFileMakerAssignID_Click catches its own exceptions, so a
                // failed ID step does not stop the steps after it.
                cmdFileMakerAssignID_Click();
                cmdFileMakerSetDateStamps_Click();
                cmdFileMakerCheckBadRecords_Click();
                setCursor(null);
                FileOpen.MsgLog("Rough import process from FileMaker CSV format complete");
                FileOpen.AppToLog("Rough import process from FileMaker CSV format complete");
                Form_Update(2);
            }
        } catch (Exception _e_) {
            Err.set(_e_, "cmdFileMakerCSVRoughImport_Click");
        }
    }

    private void cmdSelectInputFile_Click() {
        Variant strFilter = new Variant();
        String strInputFileName = "";
        String StrInitialDirName = "";
        try {
            // An empty DataFile box starts the dialog in "import"; otherwise the dialog starts
            // from the box's current text.
            if (CommentTool2.getfInput().DataFile.getText().equals("")) {
                StrInitialDirName = "import";
            } else {
                StrInitialDirName = CommentTool2.getfInput().DataFile.getText();
            }
            // The filter string starts from an empty Variant and gets a single entry that covers
            // all three accepted extensions.
            strFilter.set(FileOpen.ahtAddFilterItem(strFilter.toString(), "MyProject (csv, xls), FileMaker (csv), Tilde (txt)", new Variant("*.csv; *.xls; *.txt")));

            strInputFileName = FileOpen.ahtCommonFileOpen(this, new Variant(true), strFilter.toString(), StrInitialDirName, new Variant(4), new Variant().toString(), new Variant().toString(), new Variant().toString(), new Variant().toInt(), new Variant().toBoolean());
            // Whatever the dialog returns is written into DataFile, and other handlers then read
            // the file path from that box.
            CommentTool2.getfInput().DataFile.setText(strInputFileName);
            Form_Update(0);
        } catch (Exception _e_) {
            Err.set(_e_, "cmdSelectInputFile_Click");
        }
    }

    private void cmdMyProjectCheckBadRecords_Click() {
        try {
            FileOpen.AppToLog("MyProject CSV Format - Checking for bad records");
            // The clause and sub-clause data is copied with the "fromMain" option before the
            // check, so the check sees it.
            cCopyClauseSubClause("fromMain");
            cmdCheckBadRecords();
        } catch (Exception _e_) {
            Err.set(_e_, "cmdMyProjectCheckBadRecords_Click");
        }
    }

    private void cmdMyProjectCommentSetDateStamps_Click() {
        try {
            cmdSetDateStamps();
            FileOpen.MsgLog("Date stamps set");
        } catch (Exception _e_) {
            Err.set(_e_, "cmdMyProjectCommentSetDateStamps_Click");
        }
    }

    private void cmdUnlockClearButtons_Click() {
        try {
            // Each of the five clear/reset buttons has its enabled state flipped, so clicking
            // twice restores the original state. The clear and reset handlers call cLockBadButtons
            // after acting.
            CommentTool2.getfInput().cmdClearFileMakerCSVTable.setEnabled(!CommentTool2.getfInput().cmdClearFileMakerCSVTable.isEnabled());
            CommentTool2.getfInput().cmdClearMyProjectCSVTable.setEnabled(!CommentTool2.getfInput().cmdClearMyProjectCSVTable.isEnabled());
            CommentTool2.getfInput().cmdClearRoughTable.setEnabled(!CommentTool2.getfInput().cmdClearRoughTable.isEnabled());
            CommentTool2.getfInput().cmdResetIndex.setEnabled(!CommentTool2.getfInput().cmdResetIndex.isEnabled());
            CommentTool2.getfInput().cmdClearMyProjectCommentXLSTable.setEnabled(!CommentTool2.getfInput().cmdClearMyProjectCommentXLSTable.isEnabled());
        } catch (Exception _e_) {
            Err.set(_e_, "cmdUnlockClearButtons_Click");
        }
    }

    private void cmdMyProjectCommentCheckBadRecords_Click() {
        try {
            FileOpen.MsgLog("Check for bad records");
            cmdCheckBadRecords();
        } catch (Exception _e_) {
            Err.set(_e_, "cmdMyProjectCommentCheckBadRecords_Click");
        }
    }

    private void cmdClearFileMakerCSVTable_Click() {
        try {
            Common_utilities.cClearTable("CommentsFileMakerCsv");
            cLockBadButtons();
            FileOpen.MsgLog("FileMaker CSV Table is Cleared");
        } catch (Exception _e_) {
            Err.set(_e_, "cmdClearFileMakerCSVTable_Click");
        }
    }

    private void cmdReadTildeDatafile_Click() {
        try {
            if (cInputFileFound() && cRoughTableEmpty()) {
                cReadTildeDatafile();
                Form_Update(3);
            }
        } catch (Exception _e_) {
            Err.set(_e_, "cmdReadTildeDatafile_Click");
        }
    }

    private void cmdTildeAssignID_Click() {
        try {
            FileOpen.AppToLog("Tilde Format - assign ID numbers");
            cmdAssignID();
        } catch (Exception _e_) {
            Err.set(_e_, "cmdTildeAssignID_Click");
        }
    }

    private void cmdRenumberSequentially_Click() {
        try {
            Common_utilities.cRenumberSequentially();
            cLockBadButtons();
        } catch (Exception _e_) {
            Err.set(_e_, "cmdRenumberSequentially_Click");
        }
    }

    private void cmdMyProjectCommentAssignID_Click() {
        try {
            cmdAssignID();
            FileOpen.MsgLog("CommentIDs alloacted");
        } catch (Exception _e_) {
            Err.set(_e_, "cmdMyProjectCommentAssignID_Click");
        }
    }

    private void cmdReadMyProjectCSVfile_Click() {
        try {
            // Only the MyProject CSV staging table must be empty here; the Rough table is not
            // checked.
            if (cInputFileFound()
                    && cMyProjectCSVTableEmpty()
                    ) {
                cReadMyProjectCSVfile();
                Form_Update(1);
            }
        } catch (Exception _e_) {
            Err.set(_e_, "cmdReadMyProjectCSVfile_Click");
        }
    }

    private void cmdResetIndex_Click() {
        Recordset rst = null;
        String query = "";
        String fields = "";
        String values = "";
        int argDefault = 0;
        try {
            // Only the first IndexTable row is read and changed.
            rst = CommentTool2.dbCon.openRecordset("SELECT * FROM IndexTable", 3, 0);
            fields = DoCmd.getFields(rst.getFields());
            query = "INSERT OR REPLACE INTO IndexTable ( " + fields + " )";
            rst.isEOF();
            // The current NextCommentID is both the default shown in the prompt and the value
            // saved into OldCommentID. For example, with Next 120 and Old 100 and a user entry of
            // 150, the row becomes Next 150 and Old 120.
            argDefault = rst.getField("NextCommentID").getValue().toInt();
            rst.getField("NextCommentID").setValue(new Variant(Integer.parseInt(VbDialog.InputBox("Last saved value of NextCommentID was " + rst.getField("OldCommentID").getValue() +
                    ". Please enter a new value for NextCommentID: ", "Modify Index Table", String.valueOf(argDefault), -1, -1))));
            rst.getField("OldCommentID").setValue(new Variant(argDefault));
            values = DoCmd.joinArrayEscape(DoCmd.getValues(rst.getFields()),",", "'");
            
            // INSERT OR REPLACE writes the whole row back over the stored one with the same key.
            CommentTool2.dbCon.executeSQL(query + " VALUES ( " + values + " )");
            
            rst.close();
            cLockBadButtons();
        } catch (Exception e) {
            // Any failure, such as an entry that is empty or not a number, closes the recordset and
            // logs that NextCommentID was not changed.
            Err.set(e);
            try {
                rst.close();
                FileOpen.MsgLog("No change to NextCommentID");
                Err.clear();
            } catch (Exception e1) {
            }
        }
    }

    private void CountByCommenter_Click() {
        try {
            CommentTool2.getfCountByCommenter().showForm();
        } catch (Exception e) {
            Err.set(e);
            try {
                // The error text is shown in a dialog centred on the active control, and then Err
                // is cleared.
                JOptionPane.showMessageDialog(Screen.getActiveControl(), Err.getError().getDescription());
                Err.clear();
            } catch (Exception e1) {
            }
        }
    }

    private void cmdMyProjectCommentXLSRoughImport_Click() {
        try {
            // Unlike the FileMaker path, the append to Rough is part of the gate chain, so IDs,
            // date stamps and checks run only when it returns true.
            if (cInputFileFound()
                    && cMyProjectCommentXLSTableEmpty()
                    && cRoughTableEmpty()
                    && cReadMyProjectCommentXLSfile()
                    && cMyProjectCommentXLSAppToRough()
                    ) {
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                // These steps are called directly rather than through click handlers, so an
                // exception in one skips the rest of this block and goes to the catch.
                cmdAssignID();
                cmdSetDateStamps();
                cmdCheckBadRecords();
                setCursor(null);
                FileOpen.MsgLog("Rough import process from MyProject XLS format comment file complete");
                FileOpen.AppToLog("Rough import process from MyProject XLS format comment file complete");
                Form_Update(4);
            }
        } catch (Exception _e_) {
            Err.set(_e_, "cmdMyProjectCommentXLSRoughImport_Click");
        }
    }

    private void cmdTildeRoughImport_Click() {
        try {
            // No Tilde staging table is checked. The file is read straight into Rough once Rough
            // is empty.
            if (cInputFileFound()
                    && cRoughTableEmpty()
                    && cReadTildeDatafile()
                    ) {
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                cmdTildeAssignID_Click();
                cmdTildeSetDateStamps_Click();
                cmdTildeCheckBadRecords_Click();
                setCursor(null);
                FileOpen.MsgLog("Rough import process complete");
                Form_Update(3);
            }
        } catch (Exception _e_) {
            Err.set(_e_, "cmdTildeRoughImport_Click");
        }
    }

    private void cmdFileMakerTransferRecords_Click() {
        try {
            // The bad-record check runs again right before the transfer, so edits made to Rough
            // since import are checked too, and a false result blocks the transfer.
            if (cmdCheckBadRecords()) {
                FileOpen.AppToLog("FileMaker CSV Format - Transfer records from Rough to Main table");
                cmdTransferRecords();
            }
        } catch (Exception _e_) {
            Err.set(_e_, "cmdFileMakerTransferRecords_Click");
        }
    }

    private void cmdClearMyProjectCSVTable_Click() {
        try {
        	// Both MyProject staging tables are emptied together, so a CSV import and an XLS
        	// import are always reset as a pair.
        	Common_utilities.cClearTable("DatabaseMyProjectCsv");
        	Common_utilities.cClearTable("CommentsMyProjectXls");
            cLockBadButtons();
            FileOpen.MsgLog("MyProject database CSV and comment XLS tables have been cleared");
        } catch (Exception _e_) {
            Err.set(_e_, "cmdClearMyProjectCSVTable_Click");
        }
    }

    private void cmdClearRoughTable_Click() {
        try {
            Common_utilities.cClearTable("Rough");
            cLockBadButtons();
            FileOpen.MsgLog("Rough Import Table is Cleared");
        } catch (Exception _e_) {
            Err.set(_e_, "cmdClearRoughTable_Click");
        }
    }

    private void cmdFileMakerAssignID_Click() {
        try {
            FileOpen.AppToLog("FileMaker CSV Format - assign ID numbers");
            cmdAssignID();
        } catch (Exception _e_) {
            Err.set(_e_, "cmdFileMakerAssignID_Click");
        }
    }

    private void cmdReadMyProjectCommentXLSfile_Click() {
        try {
            if (cInputFileFound()
                    && cMyProjectCommentXLSTableEmpty()
                    && cReadMyProjectCommentXLSfile()) {
                FileOpen.MsgLog("MyProject XLS comment file input complete");
                Form_Update(4);
            }
        } catch (Exception _e_) {
            Err.set(_e_, "cmdReadMyProjectCommentXLSfile_Click");
        }
    }

    private void cmdTildeTransferRecords_Click() {
        try {
            // This is the same gate as the FileMaker transfer; only the log label differs.
            if (cmdCheckBadRecords()) {
                FileOpen.AppToLog("Tilde Format - Transfer records from Rough to Main table");
                cmdTransferRecords();
            }
        } catch (Exception _e_) {
            Err.set(_e_, "cmdTildeTransferRecords_Click");
        }
    }

/*
 * A form whose buttons drive the import of comment records from several input formats into a Rough
 * table, the checks run on that table, and the transfer of its records to a main table.
 * enableEvents registers the form as listener on its buttons and on the DataFile text box.
 * actionPerformed sends each click to one private handler by matching the event source. Most
 * handlers log a step through FileOpen.AppToLog, call shared step routines such as
 * cmdCheckBadRecords or cmdSetDateStamps, and record any exception with Err.set. Multi-step
 * imports are chained with &&, so each step runs only if every earlier one returned true.
 */
 /**
  * Walks every Rough row and counts those whose CommentID is an empty string, showing the row's
  * commenter and clause fields for each one while reporting is still on. Date stamps are then set
  * whether or not any such rows were found.
  */
 private void cmdTildeSetDateStamps_Click() {
  try {
   Recordset rst = null;
   String strCR = "";
   int mCount = 0;
   int errors = 0;
   boolean reportAll = false;
   // CR followed by LF, used to break lines in the dialog text below.
   strCR = "\r\n";
   mCount = 0;
   errors = 0;
   reportAll = true;
   rst = CommentTool2.dbCon.openRecordset("SELECT * FROM Rough", 1, 0);
   // Report records without a CommentID, asking whether to keep reporting after each one
   while(!rst.isEOF()) {
    // Only an empty string counts here; any other CommentID value passes.
    if(rst.getField("CommentID").getValue().toString().isEmpty()) {
     errors++;
     if(reportAll) {
      // A reply code of 6 keeps reportAll true and any other reply turns it off. After that, later
      // empty IDs are still counted but no dialog is shown for them.
      if(VbDialog.MsgBox("Record " + mCount + " has an unexpected CommentID field." + strCR + strCR + "Comment fields read:" + strCR + strCR + "Commenter ID: " + rst.getField("CommentID").getValue() + strCR + "Commenter Name: " + rst.getField("CommenterName").getValue() + strCR + "Commenter Email: " + rst.getField("CommenterEmail").getValue() + strCR + "Commenter Phone: " + rst.getField("CommenterPhone").getValue() + strCR + "Commenter Fax: " + rst.getField("CommenterFax").getValue() + strCR + "Commenter Company: " + rst.getField("CommenterCo").getValue() + strCR + "Clause: " + rst.getField("Clause").getValue() + strCR + "Subclause: " + rst.getField("SubClause").getValue() + strCR + strCR + "This will need fixed before import to Main Table." + strCR + strCR + "Continue reporting similar errors?", 20, "Unexpected CommentID") == 6) {
       reportAll = true;
      } else {
       reportAll = false;
      }
     }
    }
    // mCount goes up only after the move, so it is the zero-based index of the row being shown:
    // the third row is reported as "Record 2".
    rst.moveNext();
    mCount++;
   };
   // The recordset is closed before the date-stamp step, which opens its own data access.
   rst.close();
   FileOpen.AppToLog("Tilde Format - Setting date stamps");
   // Runs even after a user stops the reports, so it does not depend on the scan's result.
   cmdSetDateStamps();
  } catch(Exception _e_) {
   Err.set(_e_, "cmdTildeSetDateStamps_Click");
  }
 }

 /**
  * Opens the Rough form. A failure is recorded, written to the message log and then cleared.
  */
 private void gofRough_Click() {
  try {
   CommentTool2.getfRough().showForm();
  } catch(Exception _e_) {
   Err.set(_e_);
   try {
    FileOpen.MsgLog(Err.getError().getDescription());
    // The inner catch swallows any error raised while reporting, so nothing escapes to the event
    // dispatcher.
    Err.clear();
   } catch(Exception e2) {
   }
  }
 }

 /**
  * Appends only when cRoughTableEmpty returns true, which keeps a second append from stacking onto
  * rows already in Rough.
  */
 private void cmdMyProjectCSVAppToRough_Click() {
  try {
   if(cRoughTableEmpty()) {
    cMyProjectCSVAppToRough();
   }
  } catch(Exception _e_) {
   Err.set(_e_, "cmdMyProjectCSVAppToRough_Click");
  }
 }

 private void cmdFileMakerCheckBadRecords_Click() {
  try {
   // The boolean result of the check is ignored; the button only runs the check and logs it.
   FileOpen.AppToLog("FileMaker CSV Fromat - Checking for bad records");
   cmdCheckBadRecords();
  } catch(Exception _e_) {
   Err.set(_e_, "cmdFileMakerCheckBadRecords_Click");
  }
 }

 /**
  * The project reset comes first. Buttons are then locked, and the other forms are refreshed last
  * so they show the emptied state.
  */
 private void cmdClearAllTables_Click() {
  try {
   Common_utilities.cResetProject();
   cLockBadButtons();
   Common_utilities.cUpdateForms();
  } catch(Exception _e_) {
   Err.set(_e_, "cmdClearAllTables_Click");
  }
 }

 /**
  * Transfers MyProject CSV records only if cmdCheckBadRecords returns true. It then offers to name
  * the project after the data file when the draft title looks unset.
  */
 private void cmdMyProjectTransferRecords_Click() {
  try {
   String fileName = "";
   String currentName = "";
   if(cmdCheckBadRecords()) {
    FileOpen.AppToLog("MyProject CSV comment format - Transfer records from Rough to Main table");
    // The clause and subclause copy runs before the transfer.
    cCopyClauseSubClause("toMain");
    cMyProjectTransferRecords();
    fileName = Common_utilities.pDataFile(CommentTool2.getfInput().DataFile.getText());
    // Keeps only the characters after the position that findReverse returns for the last platform
    // file separator, so a full path is reduced to its file name.
    fileName = Strings.right(fileName, Strings.len(fileName) - Strings.findReverse(fileName, System.getProperty("file.separator"), -1, false));
    currentName = Common_utilities.cGetProjectDraftTitle();
    // A title counts as unset when it is empty, a single space, or starts with "New ".
    if(currentName.equals("") || currentName.equals(" ") || Strings.left(currentName, 4).equals("New ")) {
     // The "New " prefix is dropped only from titles longer than five characters. Shorter ones are
     // compared unchanged.
     if(Strings.len(currentName) > 5) {
      currentName = Strings.right(currentName, Strings.len(currentName) - 4);
     }
     // The dialog is skipped when the trimmed title already equals the file name, and a reply code
     // of 6 accepts the new name.
     if(!currentName.equals(fileName) && VbDialog.MsgBox("The project name has not been configured - do you want to set it to the file name ?", 36, "No project name") == 6) {
      Common_utilities.cSetProjectDraftTitle("File", fileName);
      Common_utilities.cUpdateForms();
     }
    }
   }
   // Sits outside the check, so the form is updated even when the bad-record check fails.
   Form_Update(0);
  } catch(Exception _e_) {
   Err.set(_e_, "cmdMyProjectTransferRecords_Click");
  }
 }

 /**
  * Runs pDataFile on the current text box contents each time the text changes. Any exception from
  * that call is recorded under this routine's name.
  */
 private void DataFile_AfterUpdate() {
  try {
   if(!Common_utilities.pDataFile(CommentTool2.getfInput().DataFile.getText()).equals("")) {
    return;
   }
  } catch(Exception _e_) {
   Err.set(_e_, "DataFile_AfterUpdate");
  }
 }

 private void cmdTildeCheckBadRecords_Click() {
  try {
   // The check's result is ignored here; only the log entry and the check run.
   FileOpen.AppToLog("Tilde Format - Checking for bad records");
   cmdCheckBadRecords();
  } catch(Exception _e_) {
   Err.set(_e_, "cmdTildeCheckBadRecords_Click");
  }
 }

 private void cmdFileMakerSetDateStamps_Click() {
  try {
   // Logs the format name before the shared date-stamp routine so log entries show which import
   // path ran.
   FileOpen.AppToLog("FileMaker CSV Format - Setting date stamps");
   cmdSetDateStamps();
  } catch(Exception _e_) {
   Err.set(_e_, "cmdFileMakerSetDateStamps_Click");
  }
 }

 /**
  * The XLS transfer happens only when the bad-record check returns true.
  */
 private void cmdMyProjectCommentsTransferRecords_Click() {
  try {
   if(cmdCheckBadRecords()) {
    FileOpen.AppToLog("MyProject XLS comment format - Transfer records from Rough to Main table");
    cmdTransferRecords();
   }
  } catch(Exception _e_) {
   Err.set(_e_, "cmdMyProjectCommentsTransferRecords_Click");
  }
 }

 private void exitfInput_Click() {
  try {
   FileOpen.AppToLog("Closing fInput form");
   // Hides the shared form instance rather than this reference. Errors are shown in a dialog
   // placed over the active control and then cleared.
   CommentTool2.getfInput().hideForm();
  } catch(Exception _e_) {
   Err.set(_e_);
   try {
    JOptionPane.showMessageDialog(Screen.getActiveControl(), Err.getError().getDescription());
    Err.clear();
   } catch(Exception e2) {
   }
  }
 }

 /**
  * Each press flips the enabled state of the two buttons. Each one is flipped on its own, so if
  * they start out different, they stay opposite to each other.
  */
 private void cmdUnlockClearAllButton_Click() {
  try {
   CommentTool2.getfInput().cmdClearAllTables.setEnabled(!CommentTool2.getfInput().cmdClearAllTables.isEnabled());
   CommentTool2.getfInput().cmdRenumberSequentially.setEnabled(!CommentTool2.getfInput().cmdRenumberSequentially.isEnabled());
  } catch(Exception _e_) {
   Err.set(_e_, "cmdUnlockClearAllButton_Click");
  }
 }

 /**
  * Opens the project configuration form, with the same show-and-clear error handling as the exit
  * button.
  */
 private void Change_ballot_stage_Click() {
  try {
   CommentTool2.getfProjectConfig().showForm();
  } catch(Exception _e_) {
   Err.set(_e_);
   try {
    JOptionPane.showMessageDialog(Screen.getActiveControl(), Err.getError().getDescription());
    Err.clear();
   } catch(Exception e2) {
   }
  }
 }

 private void cmdMyProjectCSVRoughImport_Click() {
  try {
   // Short-circuit chain: the file must be found, both tables must be empty, and the read and the
   // append must succeed, in that order, before anything below runs.
   if(cInputFileFound() && cMyProjectCSVTableEmpty() && cRoughTableEmpty() && cReadMyProjectCSVfile() && cMyProjectCSVAppToRough()) {
    // Predefined cursor 3 is the AWT wait cursor, shown while the bad-record check runs. Passing
    // null afterwards lets the form inherit its parent's cursor again.
    setCursor(Cursor.getPredefinedCursor(3));
    cmdMyProjectCheckBadRecords_Click();
    setCursor(null);
    FileOpen.MsgLog("Rough import process from MyProject CSV/XLS format comment database complete");
    // Unlike the transfer handler, this update runs only after the whole chain succeeds.
    Form_Update(1);
   }
  } catch(Exception _e_) {
   Err.set(_e_, "cmdMyProjectCSVRoughImport_Click");
  }
 }

 private void cmdFileMakerCSVAppToRough_Click() {
  try {
   // Same guard as the MyProject append: rows are added only to an empty Rough table.
   if(cRoughTableEmpty()) {
    cFileMakerCSVAppToRough();
   }
  } catch(Exception _e_) {
   Err.set(_e_, "cmdFileMakerCSVAppToRough_Click");
  }
 }

 private void cmdReadFileMakerCSVfile_Click() {
  try {
   // The file is read only if it exists and the FileMaker table is empty. The read's result is
   // ignored, and Form_Update(2) follows any read attempt.
   if(cInputFileFound() && cFileMakerCSVTableEmpty()) {
    cReadFileMakerCSVfile();
    Form_Update(2);
   }
  } catch(Exception _e_) {
   Err.set(_e_, "cmdReadFileMakerCSVfile_Click");
  }
 }

 @Override
 public void textValueChanged(TextEvent e) {
  // Only changes to DataFile are handled. Other text sources are ignored.
  if(e.getSource() == DataFile) {
   DataFile_AfterUpdate();
  }
 }

 @Override
 public void actionPerformed(ActionEvent e) {
  // Sources are compared by identity, and the first match wins. A source that matches no button
  // does nothing.
  if(e.getSource() == cmdMyProjectCommentXLSToRough) {
   cmdMyProjectCommentXLSToRough_Click();
  } else if(e.getSource() == cmdFileMakerCSVRoughImport) {
   cmdFileMakerCSVRoughImport_Click();
  } else if(e.getSource() == cmdSelectInputFile) {
   cmdSelectInputFile_Click();
  } else if(e.getSource() == cmdMyProjectCheckBadRecords) {
   cmdMyProjectCheckBadRecords_Click();
  } else if(e.getSource() == cmdMyProjectCommentSetDateStamps) {
   cmdMyProjectCommentSetDateStamps_Click();
  } else if(e.getSource() == cmdUnlockClearButtons) {
   cmdUnlockClearButtons_Click();
  } else if(e.getSource() == cmdMyProjectCommentCheckBadRecords) {
   cmdMyProjectCommentCheckBadRecords_Click();
  } else if(e.getSource() == cmdClearFileMakerCSVTable) {
   cmdClearFileMakerCSVTable_Click();
  } else if(e.getSource() == cmdReadTildeDatafile) {
   cmdReadTildeDatafile_Click();
  } else if(e.getSource() == cmdTildeAssignID) {
   cmdTildeAssignID_Click();
  } else if(e.getSource() == cmdRenumberSequentially) {
   cmdRenumberSequentially_Click();
  } else if(e.getSource() == cmdMyProjectCommentAssignID) {
   cmdMyProjectCommentAssignID_Click();
  } else if(e.getSource() == cmdReadMyProjectCSVfile) {
   cmdReadMyProjectCSVfile_Click();
  } else if(e.getSource() == cmdResetIndex) {
   cmdResetIndex_Click();
  } else if(e.getSource() == cmdClearMyProjectCommentXLSTable) {
   cmdClearMyProjectCommentXLSTable_Click();
  } else if(e.getSource() == cmdUpdateVoterStatus) {
   cmdUpdateVoterStatus_Click();
  } else if(e.getSource() == Command65) {
   Command65_Click();
  } else if(e.getSource() == CountByCommenter) {
   CountByCommenter_Click();
  } else if(e.getSource() == cmdMyProjectCommentXLSRoughImport) {
   cmdMyProjectCommentXLSRoughImport_Click();
  } else if(e.getSource() == cmdTildeRoughImport) {
   cmdTildeRoughImport_Click();
  } else if(e.getSource() == cmdFileMakerTransferRecords) {
   cmdFileMakerTransferRecords_Click();
  } else if(e.getSource() == cmdClearMyProjectCSVTable) {
   cmdClearMyProjectCSVTable_Click();
  } else if(e.getSource() == cmdClearRoughTable) {
   cmdClearRoughTable_Click();
  } else if(e.getSource() == cmdFileMakerAssignID) {
   cmdFileMakerAssignID_Click();
  } else if(e.getSource() == cmdReadMyProjectCommentXLSfile) {
   cmdReadMyProjectCommentXLSfile_Click();
  } else if(e.getSource() == cmdTildeTransferRecords) {
   cmdTildeTransferRecords_Click();
  } else if(e.getSource() == cmdTildeSetDateStamps) {
   cmdTildeSetDateStamps_Click();
  } else if(e.getSource() == gofRough) {
   gofRough_Click();
  } else if(e.getSource() == cmdMyProjectCSVAppToRough) {
   cmdMyProjectCSVAppToRough_Click();
  } else if(e.getSource() == cmdFileMakerCheckBadRecords) {
   cmdFileMakerCheckBadRecords_Click();
  } else if(e.getSource() == cmdClearAllTables) {
   cmdClearAllTables_Click();
  } else if(e.getSource() == cmdMyProjectTransferRecords) {
   cmdMyProjectTransferRecords_Click();
  } else if(e.getSource() == cmdTildeCheckBadRecords) {
   cmdTildeCheckBadRecords_Click();
  } else if(e.getSource() == cmdFileMakerSetDateStamps) {
   cmdFileMakerSetDateStamps_Click();
  } else if(e.getSource() == cmdMyProjectCommentsTransferRecords) {
   cmdMyProjectCommentsTransferRecords_Click();
  } else if(e.getSource() == exitfInput) {
   exitfInput_Click();
  } else if(e.getSource() == cmdUnlockClearAllButton) {
   cmdUnlockClearAllButton_Click();
  } else if(e.getSource() == Change_ballot_stage) {
   Change_ballot_stage_Click();
  } else if(e.getSource() == cmdMyProjectCSVRoughImport) {
   cmdMyProjectCSVRoughImport_Click();
  } else if(e.getSource() == cmdFileMakerCSVAppToRough) {
   cmdFileMakerCSVAppToRough_Click();
  } else if(e.getSource() == cmdReadFileMakerCSVfile) {
   cmdReadFileMakerCSVfile_Click();
  }
 }
 /**
  * Adds this form as action listener on each of the 38 buttons and as text listener on DataFile.
  * It must run after the instance initializer has created the controls.
  */
 public void enableEvents() {
  cmdMyProjectCommentXLSToRough.addActionListener(this);
  cmdFileMakerCSVRoughImport.addActionListener(this);
  cmdSelectInputFile.addActionListener(this);
  cmdMyProjectCheckBadRecords.addActionListener(this);
  cmdMyProjectCommentSetDateStamps.addActionListener(this);
  cmdUnlockClearButtons.addActionListener(this);
  cmdMyProjectCommentCheckBadRecords.addActionListener(this);
  cmdClearFileMakerCSVTable.addActionListener(this);
  cmdReadTildeDatafile.addActionListener(this);
  cmdTildeAssignID.addActionListener(this);
  cmdRenumberSequentially.addActionListener(this);
  cmdMyProjectCommentAssignID.addActionListener(this);
  cmdReadMyProjectCSVfile.addActionListener(this);
  cmdResetIndex.addActionListener(this);
  CountByCommenter.addActionListener(this);
  cmdMyProjectCommentXLSRoughImport.addActionListener(this);
  cmdTildeRoughImport.addActionListener(this);
  cmdFileMakerTransferRecords.addActionListener(this);
  cmdClearMyProjectCSVTable.addActionListener(this);
  cmdClearRoughTable.addActionListener(this);
  cmdFileMakerAssignID.addActionListener(this);
  cmdReadMyProjectCommentXLSfile.addActionListener(this);
  cmdTildeTransferRecords.addActionListener(this);
  cmdTildeSetDateStamps.addActionListener(this);
  gofRough.addActionListener(this);
  cmdMyProjectCSVAppToRough.addActionListener(this);
  cmdFileMakerCheckBadRecords.addActionListener(this);
  cmdClearAllTables.addActionListener(this);
  cmdMyProjectTransferRecords.addActionListener(this);
  DataFile.addTextListener(this);
  cmdTildeCheckBadRecords.addActionListener(this);
  cmdFileMakerSetDateStamps.addActionListener(this);
  cmdMyProjectCommentsTransferRecords.addActionListener(this);
  exitfInput.addActionListener(this);
  cmdUnlockClearAllButton.addActionListener(this);
  Change_ballot_stage.addActionListener(this);
  cmdMyProjectCSVRoughImport.addActionListener(this);
  cmdFileMakerCSVAppToRough.addActionListener(this);
  cmdReadFileMakerCSVfile.addActionListener(this);
  cmdClearMyProjectCommentXLSTable.addActionListener(this);
  cmdUpdateVoterStatus.addActionListener(this);
  Command65.addActionListener(this);
 }

/*
 * Copies spreadsheet comment rows from the CommentsMyProjectXls staging table into the Rough
 * table, and holds the checks an import runs first. The copy asks once for a commenter name and
 * company. It then walks the staging rows, normalising the Page, SubClause and Clause text and
 * turning the category and "must be satisfied" columns into a short comment type code. Each row is
 * written with an INSERT OR REPLACE built from Rough's own column list, and the staging table is
 * emptied afterwards. The other methods reach the shared form through CommentTool2.getfInput() and
 * the shared connection CommentTool2.dbCon, and every method sends exceptions to Err.set and then
 * returns its flag as it stood.
 */

  /**
   * Returns true unless the commenter prompt ends with Cancel. If an exception occurs after the
   * flag is first set to true, the method still returns true.
   */
  private boolean cMyProjectCommentXLSAppToRough()
  {
    boolean cMyProjectCommentXLSAppToRough = false;
    try
    {
      String Query = "";
      String Fields = "";
      String Values = "";
      Recordset RRough = null;
      Recordset RFMXls = null;
      int mCount = 0;
      int errors = 0;
      String strCR = "";
      String CommenterName = "";
      String CommenterCo = "";
      int YesNoCancel = 0;
      String strTemp = "";
      int nameEntered = 0;
      String commType = "";
      String mustBeSatis = "";

      // CR LF pair used to break lines in dialog text and log messages.
      strCR = "\r\n";

      FileOpen.AppToLog("cMyProjectCommentXLSAppToRough");
      // The wait cursor is reset on both the normal path and the exception path.
      this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

      // Success is assumed here; only Cancel in the commenter prompt sets the flag back to false.
      cMyProjectCommentXLSAppToRough = true;

      RFMXls = CommentTool2.dbCon.openRecordset("SELECT * FROM CommentsMyProjectXls ORDER BY F1", 3, 0);
      RRough = CommentTool2.dbCon.openRecordset("SELECT * FROM Rough", 1, 0);

      // New CommentIDs continue from Rough's highest CommentID, so with 10 the highest the first
      // imported row gets ID 11.
      mCount = cMaxCommentID("Rough");
      Fields = DoCmd.getFields(RRough.getFields());
      // The column list comes from Rough's fields, in the same order that getValues reads them at
      // the insert, so columns and values line up.
      Query = "INSERT OR REPLACE INTO Rough ( " + Fields + " )";

      // The name prompts appear only when there are staging rows to import.
      if (RFMXls.isEOF() == false)
      {
        // No (7) repeats both prompts, showing the previous answers as defaults. Yes (6) ends the
        // loop. Any other answer also ends it but marks failure, so no row is imported and the
        // staging table is cleared at the end.
        while (nameEntered == 0)
        {
          CommenterName = VbDialog.InputBox("Please enter name of commenter: ", "Commenter name", CommenterName, -1, -1);
          CommenterCo = VbDialog.InputBox("Please enter commenter company: ", "Commenter Company", CommenterCo, -1, -1);
          if (CommenterName.equals(""))
          {
            CommenterName = "None entered";
          }
          if (CommenterCo.equals(""))
          {
            CommenterCo = "None entered";
          }
          // 3 = Yes/No/Cancel buttons; 6 = Yes, 7 = No
          YesNoCancel = VbDialog.MsgBox("Commenter name: " + CommenterName + strCR + "Commenter company: " + CommenterCo + strCR + strCR + "Is this correct ?",
              3, "Please check commenter information been entered");
          if (YesNoCancel == 6)
          {
            nameEntered = 1;
          }
          else if (YesNoCancel == 7)
          {
            nameEntered = 0;
          }
          else
          {
            nameEntered = 1;
            cMyProjectCommentXLSAppToRough = false;
          }
        }
      }

      while (cMyProjectCommentXLSAppToRough && RFMXls.isEOF() == false)
      {
        // A row is skipped only when all seven columns F1 to F7 are empty strings.
        if (RFMXls.getField("F1").getValue().toString().isEmpty() == false
            || RFMXls.getField("F2").getValue().toString().isEmpty() == false
            || RFMXls.getField("F3").getValue().toString().isEmpty() == false
            || RFMXls.getField("F4").getValue().toString().isEmpty() == false
            || RFMXls.getField("F5").getValue().toString().isEmpty() == false
            || RFMXls.getField("F6").getValue().toString().isEmpty() == false
            || RFMXls.getField("F7").getValue().toString().isEmpty() == false)
        {
          mCount++;
          RRough.getField("CommentID").setValue(new Variant(mCount));
          RRough.getField("CommenterName").setValue(new Variant(CommenterName));
          RRough.getField("CommenterCo").setValue(new Variant(CommenterCo));
          // Email and phone get a single space, not an empty value.
          RRough.getField("CommenterEmail").setValue(new Variant(" "));
          RRough.getField("CommenterPhone").setValue(new Variant(" "));

          //'Set default values
          RRough.getField("Page").setValue(new Variant(Strings.trimRight(Common_utilities.cMyProjectCleanLeading(RFMXls.getField("F2").getValue()).toString())));
          // Page, SubClause and Line are cleaned and right-trimmed here, while the MyProject*
          // columns below keep the raw spreadsheet values unchanged.
          RRough.getField("SubClause").setValue(new Variant(Strings.trimRight(Common_utilities.cMyProjectCleanLeading(RFMXls.getField("F3").getValue()).toString())));
          RRough.getField("Line").setValue(new Variant(Strings.trimRight(Common_utilities.cMyProjectCleanLeading(RFMXls.getField("F4").getValue()).toString())));
          RRough.getField("Comment").setValue(Common_utilities.cMyProjectCleanLeading(RFMXls.getField("F5").getValue()));
          RRough.getField("SuggestedRemedy").setValue(Common_utilities.cMyProjectCleanLeading(RFMXls.getField("F6").getValue()));


          RRough.getField("MyProjectClassification").setValue(RFMXls.getField("F1").getValue());
          RRough.getField("MyProjectPage").setValue(RFMXls.getField("F2").getValue());
          RRough.getField("MyProjectSubclause").setValue(RFMXls.getField("F3").getValue());
          RRough.getField("MyProjectLine").setValue(RFMXls.getField("F4").getValue());
          RRough.getField("MyProjectComment").setValue(RFMXls.getField("F5").getValue());
          RRough.getField("MyProjectProposedChange").setValue(RFMXls.getField("F6").getValue());
          RRough.getField("MyProjectMBS").setValue(RFMXls.getField("F7").getValue());

          // The same mCount + 3 value is the record number shown in the validation messages below.
          RRough.getField("MyProjectIndex").setValue(new Variant(mCount + 3));

          //'If SubClause isn't blank, take the text before the first '.' or '-' as the Clause
          if (Strings.len(RRough.getField("SubClause").getValue().toString()) > 0)
          {
            // Strings.find is 1-based and returns 0 when the text is absent. For "Clause 4.2.1"
            // the first '.' is at 9, so left gives "Clause 4". The first space is at 7, so right
            // keeps 8 - 7 = 1 character, "4". With no space, find gives 0 and the whole prefix is
            // kept.
            if (Strings.find(1, RRough.getField("SubClause").getValue().toString(), ".") > 0)
            {
              strTemp = Strings.left(RRough.getField("SubClause").getValue().toString(), Strings.find(1, RRough.getField("SubClause").getValue().toString(), ".") - 1);
              //'Then drop everything up to the first space
              RRough.getField("Clause").setValue(new Variant(Strings.right(strTemp, Strings.len(strTemp) - Strings.find(1, strTemp, " "))));
            }
            else if (Strings.find(1, RRough.getField("SubClause").getValue().toString(), "-") > 0)
            {
              // Same cut as above, used only when there is no '.'. For example, "A-3" gives "A".
              strTemp = Strings.left(RRough.getField("SubClause").getValue().toString(), Strings.find(1, RRough.getField("SubClause").getValue().toString(), "-") - 1);
              //'Then drop everything up to the first space
              RRough.getField("Clause").setValue(new Variant(Strings.right(strTemp, Strings.len(strTemp) - Strings.find(1, strTemp, " "))));
            }
            else
            {
              // With no '.' or '-', Clause is the whole SubClause.
              RRough.getField("Clause").setValue(RRough.getField("SubClause").getValue());
            }
          }
          else
          {
            //'SubClause is blank, so set both to zero
            RRough.getField("Clause").setValue(new Variant("0"));
            RRough.getField("SubClause").setValue(new Variant("0"));
          }

          //'Clean Leading and trailing of Clause and Subclause
          RRough.getField("Clause").setValue(Common_utilities.cMyProjectCleanLeading(RRough.getField("Clause").getValue()));
          // Cleaned before the word checks so that leading characters do not hide the words.
          RRough.getField("SubClause").setValue(Common_utilities.cMyProjectCleanLeading(RRough.getField("SubClause").getValue()));


          //'Find Annex in Clause or Subclause & if it exists
          RRough.getField("Clause").setValue(new Variant(clearSubClauseText("Annex", RRough.getField("Clause").getValue())));
          // Both fields pass through clearSubClauseText, first with "Annex" and then with
          // "Clause".
          RRough.getField("SubClause").setValue(new Variant(clearSubClauseText("Annex", RRough.getField("SubClause").getValue())));

          //'Find Clause in Clause or Subclause & if it exists
          RRough.getField("Clause").setValue(new Variant(clearSubClauseText("Clause", RRough.getField("Clause").getValue())));
          RRough.getField("SubClause").setValue(new Variant(clearSubClauseText("Clause", RRough.getField("SubClause").getValue())));

          // The first of Fig, Tab and Page that matches wins. After Clause becomes "Figure" or
          // "Table", the later checks search that new word and no longer match.
          if (Strings.find(1, RRough.getField("Clause").getValue().toString(), "Fig") > 0)
          {
            RRough.getField("Clause").setValue(new Variant("Figure"));
          }
          if (Strings.find(1, RRough.getField("Clause").getValue().toString(), "Tab") > 0)
          {
            RRough.getField("Clause").setValue(new Variant("Table"));
          }
          if (Strings.find(1, RRough.getField("Clause").getValue().toString(), "Page") > 0)
          {
            RRough.getField("Clause").setValue(new Variant("Page"));
          }

          //'Clean Leading and trailing of Clause and Subclause
          RRough.getField("Clause").setValue(Common_utilities.cMyProjectCleanLeading(RRough.getField("Clause").getValue()));
          RRough.getField("SubClause").setValue(Common_utilities.cMyProjectCleanLeading(RRough.getField("SubClause").getValue()));

          //'Remove leading spaces and zeroes
          while (Strings.find(1, RRough.getField("Clause").getValue().toString(), " ") == 1 || Strings.find(1, RRough.getField("Clause").getValue().toString(), "0") == 1)
          {
            // Drops one leading space or '0' per pass. "007" becomes "7". "0" or "000" becomes
            // empty and is then reset below.
            RRough.getField("Clause").setValue(new Variant(Strings.right(RRough.getField("Clause").getValue().toString(), Strings.len(RRough.getField("Clause").getValue().toString()) - 1)));
          }
          //'If Clause Blank then send both to zero
          if (Strings.len(RRough.getField("Clause").getValue().toString()) == 0)
          {
            // SubClause is reset too, even if it held text, whenever Clause ends up empty.
            RRough.getField("Clause").setValue(new Variant("0"));
            RRough.getField("SubClause").setValue(new Variant("0"));
          }
          //'Add Leading zero onto Clause
          RRough.getField("Clause").setValue(new Variant(Common_utilities.cAddLeadingZero(RRough.getField("Clause").getValue())));

          commType = Strings.trimRight(Common_utilities.cMyProjectCleanLeading(RFMXls.getField("F1").getValue()).toString());
          mustBeSatis = Strings.trimRight(Common_utilities.cMyProjectCleanLeading(RFMXls.getField("F7").getValue()).toString());
          // The "must be satisfied" value is checked first and must equal "Yes" or "No" exactly.
          // Otherwise CommentType stays empty whatever F1 holds, a message is logged, and the row
          // is still inserted.
          RRough.getField("CommentType").setValue(new Variant(""));
          if (!mustBeSatis.equals("Yes") && !mustBeSatis.equals("No"))
          {
            if (Strings.len(RFMXls.getField("F7").getValue().toString()) > 0)
            {
              FileOpen.MsgLog("Comment XLS record " + (mCount + 3) + " 'Must be Satisfied' field reads '" + RFMXls.getField("F7").getValue() + "'." + strCR + "The 'Must be Satisfied' field can only be 'Yes' or 'No'" + strCR + strCR + "Please correct the 'CommentType' field in rough table.");
            }
            else
            {
              FileOpen.MsgLog("Comment XLS record " + (mCount + 3) + " 'Must be Satisfied' field is empty" + strCR + strCR + "Please correct the 'CommentType' field in rough table.");
            }
          }
          else if (commType.equals("Editorial"))
          {
            // Editorial, Technical and General map to E, T and G, with R appended when the value
            // is "Yes". For example, Technical with Yes gives "TR".
            RRough.getField("CommentType").setValue(new Variant("E"));
            if (mustBeSatis.equals("Yes"))
            {
              RRough.getField("CommentType").setValue(new Variant("ER"));
            }
          }
          else if (commType.equals("Technical"))
          {
            RRough.getField("CommentType").setValue(new Variant("T"));
            if (mustBeSatis.equals("Yes"))
            {
              RRough.getField("CommentType").setValue(new Variant("TR"));
            }
          }
          else if (commType.equals("General"))
          {
            RRough.getField("CommentType").setValue(new Variant("G"));
            if (mustBeSatis.equals("Yes"))
            {
              RRough.getField("CommentType").setValue(new Variant("GR"));
            }
          }
          else if (Strings.len(RFMXls.getField("F1").getValue().toString()) > 0)
          {
            // An unknown category is logged with its raw value; an empty category gets the
            // separate message below.
            FileOpen.MsgLog("Comment XLS record " + (mCount + 3) + " 'Comment Category' field reads '" + RFMXls.getField("F1").getValue() + "'." + strCR + "The 'Comment Category' field can only read 'Editorial', 'Technical'" + "or 'General'" + strCR + strCR + "Please correct the 'CommentType' field in rough table.");
          }
          else
          {
            FileOpen.MsgLog("Comment XLS record " + (mCount + 3) + " 'Comment Category' field is empty" + strCR + strCR + "Please correct the 'CommentType' field in rough table.");
          }

          // Scrubbing runs after the cleaning above on the two free-text fields.
          RRough.getField("Comment").setValue(Common_utilities.cMyProjectScrub(RRough.getField("Comment").getValue()));
          RRough.getField("SuggestedRemedy").setValue(Common_utilities.cMyProjectScrub(RRough.getField("SuggestedRemedy").getValue()));

          // Each imported row starts with CommentStatus X, ResponseStatus O and an empty Response.
          RRough.getField("CommentStatus").setValue(new Variant("X"));
          RRough.getField("ResponseStatus").setValue(new Variant("O"));
          RRough.getField("Response").setValue(new Variant(""));

          // Values are read back from RRough's current fields, which serve as the buffer for this
          // row. They are joined with commas and "'" is passed as the quote character.
          Values = DoCmd.joinArrayEscape(DoCmd.getValues(RRough.getFields()), ",", "'");

          CommentTool2.dbCon.executeSQL(Query + " VALUES ( " + Values + " )");

        }
        // Advances on every row, including skipped ones.
        RFMXls.moveNext();
      }

      RFMXls.close();
      RRough.close();

      // WHERE 1 matches every row, so the staging table is emptied on both the success and the
      // cancel path.
      CommentTool2.dbCon.executeSQL("DELETE FROM " + "CommentsMyProjectXls" + " WHERE 1");

      // Runs whether or not the import was cancelled.
      Common_utilities.cStripSpecialCharacters();

      if (cMyProjectCommentXLSAppToRough)
      {
        // mCount includes the rows Rough already held, so with 10 existing rows and 5 imported the
        // message reports 15.
        FileOpen.MsgLog(new Variant(mCount).toString() + " records merged into Rough table" + strCR + String.valueOf(errors) + " errors reported with Comment ID field");
      }
      else
      {
        // After Cancel the staging table is cleared; Rough keeps the rows it held before.
        Common_utilities.cClearTable("CommentsMyProjectXls");
        FileOpen.MsgLog("MyProject comment file import halted");
      }

      this.setCursor(null);
      return cMyProjectCommentXLSAppToRough;
    }
    catch (Exception exc)
    {
      // On an exception the cursor is restored and the error is recorded; the flag is returned
      // unchanged.
      this.setCursor(null);
      Err.set(exc, "cMyProjectCommentXLSAppToRough");
    }
    return cMyProjectCommentXLSAppToRough;
  }

  /**
   * Moves focus to the input file button and disables the clear, renumber and reset-index buttons
   * on the shared form instance.
   */
  private void cLockBadButtons()
  {
    try
    {
      CommentTool2.getfInput().cmdSelectInputFile.requestFocus();
      CommentTool2.getfInput().cmdClearAllTables.setEnabled(false);
      CommentTool2.getfInput().cmdRenumberSequentially.setEnabled(false);
      CommentTool2.getfInput().cmdClearFileMakerCSVTable.setEnabled(false);
      CommentTool2.getfInput().cmdClearMyProjectCSVTable.setEnabled(false);
      CommentTool2.getfInput().cmdClearRoughTable.setEnabled(false);
      CommentTool2.getfInput().cmdResetIndex.setEnabled(false);
      CommentTool2.getfInput().cmdClearMyProjectCommentXLSTable.setEnabled(false);
    }
    catch (Exception exc)
    {
      Err.set(exc, "cLockBadButtons");
    }
  }

  /**
   * True unless pDataFile returns an empty string for the DataFile text. An exception thrown by
   * that check leaves the result true.
   */
  private boolean cInputFileFound()
  {
    boolean cInputFileFound = false;
    try
    {

      //Is input file found
      cInputFileFound = true;
      if (Common_utilities.pDataFile(CommentTool2.getfInput().DataFile.getText()).equals(""))
      {
        FileOpen.MsgLog("New input datafile not found.");
        cInputFileFound = false;
      }

    }
    catch (Exception exc)
    {
      Err.set(exc, "cInputFileFound");
    }
    return cInputFileFound;
  }

  /**
   * True means the import may proceed. It is true for an empty table and for either answer to the
   * second prompt. It is false when the user answers No to the first prompt.
   */
  private boolean cMyProjectCSVTableEmpty()
  {
    boolean cMyProjectCSVTableEmpty = false;
    try
    {
      String strCR = "";
      Recordset RMBCsv = null;

      strCR = "\r\n";
      cMyProjectCSVTableEmpty = true;
      RMBCsv = CommentTool2.dbCon.openRecordset("SELECT * FROM DatabaseMyProjectCsv", 1, 0);
      if (RMBCsv.isEOF() == false)
      {
        // 20 = Yes/No buttons with exclamation icon; 6 = Yes
        if (VbDialog.MsgBox("WARNING - The MyProject CSV Table is not empty" + strCR + strCR + "Do you wish to continue with import?" + strCR + strCR + "If you answer Yes you will be given the option to clear this table.", 20, "MyProject CSV Table not Empty")
            == 6)
        {
          if (VbDialog.MsgBox("Do you want to clear the MyProject CSV Table?", 20, "MyProject CSV Table not Empty")
              == 6)
          {
            cMyProjectCSVTableEmpty = true;
            FileOpen.AppToLog("MyProject CSV Table not Empty - Table clear request");
            // The table is cleared through the button handler before the method returns true.
            cmdClearMyProjectCSVTable_Click();
          }
          else
          {
            cMyProjectCSVTableEmpty = true;
            FileOpen.AppToLog("MyProject CSV Table not Empty - Continuing regadless");
          }
        }
        else
        {
          cMyProjectCSVTableEmpty = false;
          FileOpen.AppToLog("MyProject CSV Table not Empty - Exit");
        }
      }
      RMBCsv.close();
    }
    catch (Exception exc)
    {
      Err.set(exc, "cMyProjectCSVTableEmpty");
    }
    return cMyProjectCSVTableEmpty;
  }

  /**
   * Same checks as the MyProject CSV method, but applied to the CommentsFileMakerCsv table. A Yes
   * to both prompts clears that table through its own button handler.
   */
  private boolean cFileMakerCSVTableEmpty()
  {
    boolean cFileMakerCSVTableEmpty = false;
    try
    {
      String strCR = "";
      Recordset RFMCsv = null;

      strCR = "\r\n";
      cFileMakerCSVTableEmpty = true;
      RFMCsv = CommentTool2.dbCon.openRecordset("SELECT * FROM CommentsFileMakerCsv", 1, 0);
      if (RFMCsv.isEOF() == false)
      {
        // 20 = Yes/No buttons with exclamation icon; 6 = Yes
        if (VbDialog.MsgBox("WARNING - The FileMaker CSV Table is not empty" + strCR + strCR + "Do you wish to continue with import?" + strCR + strCR + "If you answer Yes you will be given the option to clear this table.", 20, "FileMaker CSV Table not Empty")
            == 6)
        {
          if (VbDialog.MsgBox("Do you want to clear the FileMaker CSV Table?", 20, "FileMaker CSV Table not Empty")
              == 6)
          {
            cFileMakerCSVTableEmpty = true;
            FileOpen.AppToLog("FileMaker CSV Table not Empty - Table clear request");
            cmdClearFileMakerCSVTable_Click();
          }
          else
          {
            cFileMakerCSVTableEmpty = true;
            FileOpen.AppToLog("FileMaker CSV Table not Empty - Continuing regadless");
          }
        }
        else
        {
          cFileMakerCSVTableEmpty = false;
          FileOpen.AppToLog("FileMaker CSV Table not Empty - Exit");
        }
      }
      RFMCsv.close();
    }
    catch (Exception exc)
    {
      Err.set(exc, "cFileMakerCSVTableEmpty");
    }
    return cFileMakerCSVTableEmpty;
  }

/*
 * Prepares an import into the shared CommentTool2.dbCon database. Two pre-checks look at a staging
 * table (CommentsMyProjectXls or Rough). When it holds rows, they ask whether to continue and
 * whether to clear it, and stop the import only when the user declines. The CSV reader loads the
 * file named in the input form's DataFile field into DatabaseMyProjectCsv, using the V2 import
 * spec first and the V1 spec if V2 left no rows. It then tests the first CommentID and empties the
 * table when that test fails. Exceptions go through the Err object and are reported in dialogs.
 */
/**
 * Form holding the import checks; its cursor switches to a wait cursor while the CSV file is read.
 */

	/**
	 * Returns whether the import may go on, not whether the table is empty. The result is true
	 * when the table has no rows or the user continues (with or without clearing), and false only
	 * when the first dialog returns something other than 6. If opening the recordset throws,
	 * Err.set records it and the true set below is returned.
	 */
	private boolean cMyProjectCommentXLSTableEmpty()
	{
		boolean cMyProjectCommentXLSTableEmpty = false;
		try
		{
		        // Check that the 'CommentsMyProjectXls' table is empty
		        
		        String strCR = "";
		        Recordset RMBXls = null;
		        strCR = "\r\n";
		        cMyProjectCommentXLSTableEmpty = true;
		        RMBXls = CommentTool2.dbCon.openRecordset("SELECT * FROM CommentsMyProjectXls", 3, 0);
		        // isEOF on a freshly opened recordset means the SELECT found no rows, so an empty
		        // table skips both dialogs.
		        if(! RMBXls.isEOF())
		        {
		            if(VbDialog.MsgBox("WARNING - The MyProject comment XLS Table is not empty"+strCR+strCR+"Do you wish to continue with import?"+strCR+strCR+"If you answer Yes you will be given the option to clear this table.", 20, "MyProject comment XLS Table not Empty") == 6)
		            {
		                // Reached only after the first dialog returned 6; either answer here still
		                // leaves the result true.
		                if(VbDialog.MsgBox("Do you want to clear the MyProject comment XLS Table?", 20, "MyProject comment XLS Table not Empty") == 6)
		                {
		                    cMyProjectCommentXLSTableEmpty = true;
		                    FileOpen.AppToLog("MyProject comment XLS Table not Empty - Table clear request");
		                    // The result stays true whatever the clear handler does.
		                    cmdClearMyProjectCSVTable_Click();
		                }
		                else
		                {
		                    cMyProjectCommentXLSTableEmpty = true;
		                    FileOpen.AppToLog("MyProject comment XLS Table not Empty - Continuing regadless");
		                }
		            }
		            else
		            {
		                cMyProjectCommentXLSTableEmpty = false;
		                FileOpen.AppToLog("MyProject comment XLS Table not Empty - Exit");
		            }
		        }
		        // Closed on every path that got past the open, whatever the user answered.
		        RMBXls.close();

		}
		catch(Exception ex)
		{
			Err.set(ex, "cMyProjectCommentXLSTableEmpty");
		}
		return cMyProjectCommentXLSTableEmpty;
	}

	/**
	 * Same decision flow as the XLS check, applied to the Rough table: false only when the user
	 * declines to continue, with exceptions recorded by Err.set under this method's name.
	 */
	private boolean cRoughTableEmpty()
	{
		boolean cRoughTableEmpty = false;
		try
		{
		        // Check that the 'Rough' table is empty
		        
		        String strCR = "";
		        Recordset RRough = null;
		        strCR = "\r\n";
		        cRoughTableEmpty = true;
		        RRough = CommentTool2.dbCon.openRecordset("SELECT * FROM Rough", 1, 0);
		        if(! RRough.isEOF())
		        {
		            if(VbDialog.MsgBox("WARNING - The Rough Table is not empty"+strCR+strCR+"Do you wish to continue with import?"+strCR+strCR+"If you answer Yes you will be given the option to clear this table.", 20, "Rough Table not Empty") == 6)
		            {
		                if(VbDialog.MsgBox("Do you want to clear the Rough Table?", 20, "Rough Table not Empty") == 6)
		                {
		                    cRoughTableEmpty = true;
		                    FileOpen.AppToLog("Rough Table not Empty - Table clear request");
		                    // Clearing goes through the same handler used by the Rough clear
		                    // button.
		                    cmdClearRoughTable_Click();
		                }
		                else
		                {
		                    cRoughTableEmpty = true;
		                    FileOpen.AppToLog("Rough Table not Empty - Continuing regadless");
		                }
		            }
		            else
		            {
		                cRoughTableEmpty = false;
		                FileOpen.AppToLog("Rough Table not Empty - Exit");
		            }
		        }
		        RRough.close();
		}
		catch(Exception ex)
		{
			Err.set(ex, "cRoughTableEmpty");
		}
		return cRoughTableEmpty;
	}

	/**
	 * Returns false for an xls/XLS file, when a TransferText call fails, or when an exception is
	 * caught. A file that loads but fails the CommentID test still returns true, with
	 * DatabaseMyProjectCsv emptied. Every exit resets the wait cursor.
	 */
	private boolean cReadMyProjectCSVfile()
	{
		boolean cReadMyProjectCSVfile = false;
        String fileName = "";
        String newName = "";
        String pathName = "";
        String strMsg = "";
        boolean OldFormat = false;
        Recordset RMBCsv = null;
        String strCR = "";

        try
        {
            strCR = "\r\n";
            OldFormat = false;

            cReadMyProjectCSVfile = true;

            // Read the Input file location
            fileName = Common_utilities.pDataFile(CommentTool2.getfInput().DataFile.getText());
            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            // Check for old Excel file format
            if(Strings.right(fileName, 3).equals("xls") || Strings.right(fileName, 3).equals("XLS"))
            {
                setCursor(null);
                JOptionPane.showMessageDialog(Screen.getActiveControl(), "Please save the XLS file as CSV first, and try again.");
                return false;
            }
            // Transfer Text file data to table using schema
            if(! DoCmd.TransferText(CommentTool2.dbCon, ',', '"', "MyProject CSV Format Input V2", "DatabaseMyProjectCsv", fileName, OldFormat))
            {
                setCursor(null);
                JOptionPane.showMessageDialog(Screen.getActiveControl(), "Input Datafile V2 error.");
                return false;
            }
            // Check whether any Affiliation data was imported
            RMBCsv = CommentTool2.dbCon.openRecordset("SELECT Affiliation FROM DatabaseMyProjectCsv LIMIT 1", 3, 0);
            if(! RMBCsv.isEOF())
            {
                OldFormat = false;
            }
            else
            {
                OldFormat = true;
            }
            // When OldFormat is true, import errors are deleted, the table is cleared, and the
            // file is read again with the V1 spec, passing OldFormat as true.
            RMBCsv.close();
            // If there is no affiliation data then it must be old format
            if(OldFormat)
            {
                // Delete import errors
                Common_utilities.cDeleteImportErrors();
                //  Delete records from the table that we're going to append to
                Common_utilities.cClearTable("DatabaseMyProjectCsv");
                // Transfer Text file data to table using schema
                if(! DoCmd.TransferText(CommentTool2.dbCon, ',', '"', "MyProject CSV Format Input V1", "DatabaseMyProjectCsv", fileName, OldFormat))
                {
                    setCursor(null);
                    JOptionPane.showMessageDialog(Screen.getActiveControl(), "Input Datafile V1 error.");
                    return false;
                }
            }
            // Check for correct file format
            RMBCsv = CommentTool2.dbCon.openRecordset("SELECT * FROM DatabaseMyProjectCsv ORDER BY CommentID", 3, 0);
            if(! RMBCsv.isEOF())
            {
                // The row fails when its CommentID contains "~" anywhere (find above 0) or is not
                // an integer per isInteger. For example, "0~12" gets the FileMaker message, while
                // "A12" in a .txt file gets the Tilde message.
                if(Strings.find(RMBCsv.getField("CommentID").getValue().toString(), "~") > 0 || !(Common_utilities.isInteger(RMBCsv.getField("CommentID").getValue().toString())))
                {
                    if(Strings.left(RMBCsv.getField("CommentID").getValue().toString(), 2).equals("0~"))
                    {
                        JOptionPane.showMessageDialog(Screen.getActiveControl(), "Input Datafile format error - please check file is in MyProject format"+strCR+strCR+"The file appears to be in FileMaker CSV format");
                    }
                    else
                    {
                        if(Strings.right(fileName, 3).equals("txt") || Strings.right(fileName, 3).equals("TXT"))
                        {
                            JOptionPane.showMessageDialog(Screen.getActiveControl(), "Input Datafile format error - please check file is in MyProject format"+strCR+strCR+"The file appears to be in Tilde format");
                        }
                        else
                        {
                            JOptionPane.showMessageDialog(Screen.getActiveControl(), "Input Datafile format error - please check file is in MyProject comment format");
                        }
                    }
                    // All staged rows are deleted after any format message, yet the method still
                    // returns true below.
                    CommentTool2.dbCon.executeSQL("DELETE FROM DatabaseMyProjectCsv WHERE 1");
                }
            }
            RMBCsv.close();
            setCursor(null);
            return cReadMyProjectCSVfile;
        }
        catch(Exception ex)
        {
            setCursor(null);
            // Err.set fills the error object whose number picks one of the messages below.
            Err.set(ex);
            try
            {
                // Every caught exception makes the method return false, including the rename path.
                cReadMyProjectCSVfile = false;
                if(Err.getError().getNumber() == 2391)
                {
                    JOptionPane.showMessageDialog(Screen.getActiveControl(), "Datafile format error: Input Datafile format error - please check file is in MyProject format"+strCR+strCR+"The file may be in the old Excel format");
                }
                else
                {
                    if(Err.getError().getNumber() == 3051)
                    {
                        JOptionPane.showMessageDialog(Screen.getActiveControl(), "Datafile access error: Input Datafile access error - please make sure the file is not open in another application or protected");
                    }
                    else
                    {
                        // The rename offer applies only to error 3011 when the last period in the
                        // full path lies past position 4.
                        if(Err.getError().getNumber() == 3011 && Strings.findReverse(fileName, ".", -1, false) > 4)
                        {
                            JOptionPane.showMessageDialog(Screen.getActiveControl(), "The file or path name appears to contain more that one period."+strCR+strCR+"Path and file name: "+fileName+strCR+strCR+"This format is not supported, please rename the file and retry import.");
                            // pathName keeps everything up to and including the last separator,
                            // and newName is the bare file name. With "\" as separator,
                            // "C:\data\a.b.csv" has its last "\" at 8, giving pathName "C:\data\"
                            // and newName the remaining 7 characters "a.b.csv".
                            pathName = Strings.left(fileName, Strings.findReverse(fileName, System.getProperty("file.separator"), -1, false));
                            newName = Strings.right(fileName, Strings.len(fileName) - Strings.findReverse(fileName, System.getProperty("file.separator"), -1, false));
                            // Replace every period but the one before the extension with 'd'
                            while(Strings.find(1, newName, ".") > 0 && Strings.find(1, newName, ".") < Strings.len(newName) - 4)
                            {
                                // The loop runs while a first period lies before position len-4,
                                // so a name without one is kept whole and a final 4-character
                                // extension such as ".csv" is kept. Tracing "a.b.csv": the first
                                // period is at 2, below 7-4=3, giving
                                // "a"+"d"+"b.csv" = "adb.csv". The next first period is at 4, not
                                // below 3, so the loop stops.
                                newName = Strings.left(newName, Strings.find(1, newName, ".") - 1)+"d"+Strings.right(newName, Strings.len(newName) - Strings.find(1, newName, "."));
                            };
                            if(VbDialog.MsgBox("Do you wish to rename the file as follows [Extra period(s) replaced with d(s)]:"+strCR+strCR+"Old file name: "+Strings.right(fileName, Strings.len(fileName) - Strings.findReverse(fileName, System.getProperty("file.separator"), -1, false))+strCR+"New file name: "+newName+strCR+strCR, 3, "Replace extra period(s) in file name?") == 6)
                            {
                                // The file is renamed and the DataFile field names it; the user must
                                // start the import again to use the new name.
                                new java.io.File(fileName).renameTo(new java.io.File(pathName+newName));
                                CommentTool2.getfInput().DataFile.setText(pathName+newName);
                                JOptionPane.showMessageDialog(Screen.getActiveControl(), "File renamed - please retry import.");
                            }
                        }
                        else
                        {
                            // Any other error is shown with its number, description and source.
                            strMsg = "Error number is: "+Err.getError().getNumber()+System.getProperty("line.separator");
                            strMsg = strMsg+"Error message is: "+Err.getError().getDescription()+System.getProperty("line.separator");
                            strMsg = strMsg+"Error source is: "+Err.getError().getSource();
                            VbDialog.MsgBox(strMsg, 16, "Error");
                        }
                    }
                }
                // Clearing Err keeps this error from later Err.getError calls; the empty catch
                // ignores failures raised while showing these dialogs.
                Err.clear();
            }
            catch(Exception e){};
        }
		// Reached only from the catch block, so the value here is false.
		return cReadMyProjectCSVfile;
	}



	// Merges the imported CSV records into the Rough table
	private boolean cMyProjectCSVAppToRough()
	{

		boolean cMyProjectCSVAppToRough = false;
		try {
			String query = "";
			String fields = "";
			String values = "";
			Recordset RRough = null;
			Recordset RMBCsv = null;
			int mCount = 0;

			String strCR = "";
			String strTemp = "";
			boolean resFromMyProject = false;

			cMyProjectCSVAppToRough = true;
			strCR = "\r\n";

			if (CommentTool2.getfInput().ResponseImport.isSelected()) {
				resFromMyProject = true;
			} else {
				resFromMyProject = false;
			}
			this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

			RMBCsv = CommentTool2.dbCon.openRecordset("SELECT * FROM DatabaseMyProjectCsv ORDER BY CommentID", 3, 0);

			RRough = CommentTool2.dbCon.openRecordset("SELECT * FROM Rough", 1, 0);

			int lineNumber = 0;
			mCount = 0;

			fields = DoCmd.getFields(RRough.getFields());
			query = "INSERT OR REPLACE INTO Rough ( " + fields + " )";

			ProgressBar pbar = new ProgressBar();
			pbar.setMaximum(RMBCsv.getRecordCount());

			while (!(RMBCsv.isEOF()))
			{
				lineNumber += 1;
				pbar.updateBar(lineNumber);
				if (Strings.len(RMBCsv.getField("CommentNo").getValue().toString()) > 0) {
					// Strip characters from the left until no '-' remains
					strTemp = RMBCsv.getField("CommentNo").getValue().toString();
					while (Strings.find(1, strTemp, "-") > 0)
					{
						strTemp = Strings.right(strTemp, Strings.len(strTemp) - 1);
					};
					RRough.getField("CommentID").setValue(new Variant(strTemp));
					strTemp = RMBCsv.getField("CommentNo").getValue().toString();
					while (Strings.find(1, strTemp, "-") > 0)
					{
						strTemp = Strings.left(strTemp, Strings.len(strTemp) - 1);
					};
				} else {
					FileOpen.MsgLog("CSV record " + mCount + " 'CommentNo' field is empty");
					cMyProjectCSVAppToRough = false;
					RRough.getField("CommentID").setValue(new Variant(0));
				}

				RRough.getField("CommenterName").setValue(RMBCsv.getField("Name").getValue());
				RRough.getField("CommenterEmail").setValue(RMBCsv.getField("Email").getValue());
				RRough.getField("CommenterPhone").setValue(RMBCsv.getField("Phone").getValue());

				RRough.getField("SubClause").setValue(RMBCsv.getField("SubClause").getValue());
				RRough.getField("Page").setValue(RMBCsv.getField("Page").getValue());
				RRough.getField("Line").setValue(RMBCsv.getField("Line").getValue());

				RRough.getField("MyProjectCommentID").setValue(RMBCsv.getField("CommentID").getValue());
				RRough.getField("MyProjectDate").setValue(RMBCsv.getField("Date").getValue());
				RRough.getField("MyProjectIndex").setValue(RMBCsv.getField("IndexNo").getValue());
				RRough.getField("MyProjectClassification").setValue(RMBCsv.getField("Classification").getValue());
				RRough.getField("MyProjectVote").setValue(RMBCsv.getField("Vote").getValue());
				RRough.getField("MyProjectAffiliation").setValue(RMBCsv.getField("Affiliation").getValue());
				RRough.getField("MyProjectCategory").setValue(RMBCsv.getField("Category").getValue());
				RRough.getField("MyProjectPage").setValue(RMBCsv.getField("Page").getValue());
				RRough.getField("MyProjectSubclause").setValue(RMBCsv.getField("SubClause").getValue());
				RRough.getField("MyProjectLine").setValue(RMBCsv.getField("Line").getValue());
				RRough.getField("MyProjectComment").setValue(RMBCsv.getField("Comment").getValue());
				RRough.getField("MyProjectFile").setValue(RMBCsv.getField("File").getValue());
				RRough.getField("MyProjectMBS").setValue(RMBCsv.getField("MustBeSatisfied").getValue());
				RRough.getField("MyProjectProposedChange").setValue(RMBCsv.getField("ProposedChange").getValue());
				RRough.getField("MyProjectOther1").setValue(RMBCsv.getField("Other1").getValue());
				RRough.getField("MyProjectOther2").setValue(RMBCsv.getField("Other2").getValue());
				RRough.getField("MyProjectOther3").setValue(RMBCsv.getField("Other3").getValue());
				RRough.getField("MyProjectCommentNo").setValue(RMBCsv.getField("CommentNo").getValue());

				if (RMBCsv.getField("Affiliation").getValue().toString().equals("")) {
					RRough.getField("CommenterCo").setValue(RMBCsv.getField("Style").getValue());
				} else {
					RRough.getField("CommenterCo").setValue(RMBCsv.getField("Affiliation").getValue());
				}

				if (Strings.len(RMBCsv.getField("SubClause").getValue().toString()) > 0) {

					if (Strings.find(1, RMBCsv.getField("SubClause").getValue().toString(), ".") > 0) {
						strTemp = Strings.left(RMBCsv.getField("SubClause").getValue().toString(), Strings.find(1, RMBCsv.getField("SubClause").getValue().toString(), ".") - 1);

						RRough.getField("Clause").setValue(new Variant(Strings.right(strTemp, Strings.len(strTemp) - Strings.find(1, strTemp, " "))));

					} else if (Strings.find(1, RMBCsv.getField("SubClause").getValue().toString(), "-") > 0) {
						strTemp = Strings.left(RMBCsv.getField("SubClause").getValue().toString(), Strings.find(1, RMBCsv.getField("SubClause").getValue().toString(), "-") - 1);

						RRough.getField("Clause").setValue(new Variant(Strings.right(strTemp, Strings.len(strTemp) - Strings.find(1, strTemp, " "))));

					} else {

						RRough.getField("Clause").setValue(RMBCsv.getField("SubClause").getValue());
					}
				} else {
					RRough.getField("Clause").setValue(new Variant(""));
					RRough.getField("SubClause").setValue(new Variant("0"));
				}

				while (Strings.find(1, RRough.getField("Clause").getValue().toString(), "0") == 1)
				{
					RRough.getField("Clause").setValue(new Variant(Strings.right(RRough.getField("Clause").getValue().toString(), Strings.len(RRough.getField("Clause").getValue().toString()) - 1)));
				};


				RRough.getField("SubClause").setValue(new Variant(clearSubClauseText("Clause", (RRough.getField("SubClause").getValue()))));
				RRough.getField("SubClause").setValue(new Variant(clearSubClauseText("Ann", (RRough.getField("SubClause").getValue()))));
				RRough.getField("SubClause").setValue(new Variant(clearSubClauseText("Figure", (RRough.getField("SubClause").getValue()))));
				RRough.getField("SubClause").setValue(new Variant(clearSubClauseText("Fig", (RRough.getField("SubClause").getValue()))));
				RRough.getField("SubClause").setValue(new Variant(clearSubClauseText("Equation", (RRough.getField("SubClause").getValue()))));
				RRough.getField("SubClause").setValue(new Variant(clearSubClauseText("Eqn", (RRough.getField("SubClause").getValue()))));

				if (Strings.find(1, RRough.getField("Clause").getValue().toString(), "Fig") > 0) {
					RRough.getField("Clause").setValue(new Variant("Figure"));
				}
				if (Strings.find(1, RRough.getField("Clause").getValue().toString(), "Tab") > 0) {
					RRough.getField("Clause").setValue(new Variant("Table"));
				}
				if (Strings.find(1, RRough.getField("Clause").getValue().toString(), "Page") > 0) {
					RRough.getField("Clause").setValue(new Variant("Page"));
				}

				RRough.getField("Clause").setValue(Common_utilities.cMyProjectCleanLeading(RRough.getField("Clause").getValue()));
				RRough.getField("SubClause").setValue(Common_utilities.cMyProjectCleanLeading(RRough.getField("SubClause").getValue()));

				if (Strings.len(RRough.getField("Clause").getValue().toString()) == 0) {
					RRough.getField("Clause").setValue(new Variant("0"));
					RRough.getField("SubClause").setValue(new Variant("0"));
				}

				RRough.getField("Clause").setValue(new Variant(Common_utilities.cAddLeadingZero(RRough.getField("Clause").getValue())));

					// A row whose type cannot be read keeps an empty CommentType, which the bad-record check reports.
					RRough.getField("CommentType").setValue(new Variant(""));
					if ((RMBCsv.getField("MustBeSatisfied").getValue().toString().equals("Yes") )||(RMBCsv.getField("MustBeSatisfied").getValue().toString().equals("No") ))
					{


						if (RMBCsv.getField("Category").getValue().toString().equals("Editorial"))
						{
							RRough.getField("CommentType").setValue(new Variant("E"));
							if (RMBCsv.getField("MustBeSatisfied").getValue().toString().equals("Yes"))
							{
								RRough.getField("CommentType").setValue(new Variant("ER"));
							}
						}
						else
						{
							if (RMBCsv.getField("Category").getValue().toString().equals("Technical"))
							{
								RRough.getField("CommentType").setValue(new Variant("T"));
								if (RMBCsv.getField("MustBeSatisfied").getValue().toString().equals("Yes"))
								{
									RRough.getField("CommentType").setValue(new Variant("TR"));
								}
							}
							else
							{
								if (RMBCsv.getField("Category").getValue().toString().equals("General"))
								{
									RRough.getField("CommentType").setValue(new Variant("G"));
									if (RMBCsv.getField("MustBeSatisfied").getValue().toString().equals("Yes"))
									{
										RRough.getField("CommentType").setValue(new Variant("GR"));
									}
								}
								else
								{
									if (Strings.len(RMBCsv.getField("Category").getValue().toString()) > 0)
									{
										FileOpen.MsgLog("Comment " + RMBCsv.getField("CommentNo").getValue() + " (CSV record " + mCount + ") 'Comment Category' field reads '" + RMBCsv.getField("Category").getValue() + "." + strCR + "The 'Comment Category' field can only read 'Editorial', 'Technical' or 'General'");
									}
									else
									{
										FileOpen.MsgLog("Comment " + RMBCsv.getField("CommentNo").getValue() + " (CSV record " + mCount + ") 'Comment Category' field is empty");
									}
								}
							}
						}
					}
					else
					{
						if (Strings.len(RMBCsv.getField("MustBeSatisfied").getValue().toString()) > 0)
						{
							FileOpen.MsgLog("Comment " + RMBCsv.getField("CommentNo").getValue() + " (CSV record " + mCount + ") 'Must be Satisfied' field reads '" + RMBCsv.getField("MustBeSatisfied").getValue() + "." + strCR + "The 'Must be Satisfied' field can only be 'Yes' or 'No'");
						}
						else
						{
							FileOpen.MsgLog("Comment " + RMBCsv.getField("CommentNo").getValue() + " (CSV record " + mCount + ") 'Must be Satisfied' field is empty");
						}

					}

				RRough.getField("Comment").setValue(Common_utilities.cMyProjectScrub(RMBCsv.getField("Comment").getValue()));
				RRough.getField("SuggestedRemedy").setValue(Common_utilities.cMyProjectScrub(RMBCsv.getField("ProposedChange").getValue()));

					RRough.getField("CommentStatus").setValue(new Variant("X"));
					RRough.getField("ResponseStatus").setValue(new Variant("O"));
					RRough.getField("Response").setValue(new Variant(""));

					if (resFromMyProject)
					{
						strTemp = Common_utilities.cMyProjectScrub(RMBCsv.getField("DispositionDetail").getValue()).toString();

						if (Strings.len(RMBCsv.getField("DispositionStatus").getValue().toString()) > 0)
						{
							// Drop an existing disposition prefix; it is rebuilt from DispositionStatus below
							if (Strings.find(1, strTemp, "REJECT.") == 1)
							{
								strTemp = Strings.right(strTemp, Strings.len(strTemp) - Strings.len("REJECT."));
								strTemp = Strings.trimLeft(strTemp);
							}
							else if (Strings.find(1, strTemp, "ACCEPT IN PRINCIPLE.") == 1)
							{
								strTemp = Strings.right(strTemp, Strings.len(strTemp) - Strings.len("ACCEPT IN PRINCIPLE."));
								strTemp = Strings.trimLeft(strTemp);
							}
							else if (Strings.find(1, strTemp, "ACCEPT.") == 1)
							{
								strTemp = Strings.right(strTemp, Strings.len(strTemp) - Strings.len("ACCEPT."));
								strTemp = Strings.trimLeft(strTemp);
							}

							while ((Strings.find(1, strTemp, " ") == 1) || (Strings.find(1, strTemp, "\r") == 1) || (Strings.find(1, strTemp, "\n") == 1))
							{
								strTemp = Strings.right(strTemp, Strings.len(strTemp) - 1);
							}

							if (Strings.len(strTemp) > 0)
							{
								strTemp = strCR + strCR + strTemp;
							}

							if (RMBCsv.getField("DispositionStatus").getValue().toString().equals("Agree"))
							{
								strTemp = "ACCEPT." + strTemp;
							}
							else if (RMBCsv.getField("DispositionStatus").getValue().toString().equals("Accepted"))
							{
								strTemp = "ACCEPT." + strTemp;
							}
							else if (RMBCsv.getField("DispositionStatus").getValue().toString().equals("Principle"))
							{
								strTemp = "ACCEPT IN PRINCIPLE." + strTemp;
							}
							else if (RMBCsv.getField("DispositionStatus").getValue().toString().equals("Revised"))
							{
								strTemp = "ACCEPT IN PRINCIPLE." + strTemp;
							}
							else if (RMBCsv.getField("DispositionStatus").getValue().toString().equals("Disagree"))
							{
								strTemp = "REJECT." + strTemp;
							}
							else if (RMBCsv.getField("DispositionStatus").getValue().toString().equals("Rejected"))
							{
								strTemp = "REJECT." + strTemp;
							}
							else if (RMBCsv.getField("DispositionStatus").getValue().toString().equals("Out of scope"))
							{
								strTemp = "REJECT. OUT OF SCOPE." + strTemp;
							}
							else if (RMBCsv.getField("DispositionStatus").getValue().toString().equals("Unresolvable"))
							{
								strTemp = "REJECT. UNRESOLVABLE." + strTemp;
							}
							else
							{
								strTemp = RMBCsv.getField("DispositionStatus").getValue() + strTemp;
							}

							if ((RMBCsv.getField("DispositionStatus").getValue().toString().equals("Agree")) || (RMBCsv.getField("DispositionStatus").getValue().toString().equals("Accepted")) || (RMBCsv.getField("DispositionStatus").getValue().toString().equals("Principle")) || (RMBCsv.getField("DispositionStatus").getValue().toString().equals("Revised")))
							{
								RRough.getField("CommentStatus").setValue(new Variant("A"));

							}
							else
							{
								RRough.getField("CommentStatus").setValue(new Variant("R"));

							}

							RRough.getField("ResponseStatus").setValue(new Variant("C"));

						}

						RRough.getField("Response").setValue(new Variant(strTemp));
					}

				if (Strings.len(RMBCsv.getField("Date").getValue().toString()) > 0) {
					RRough.getField("CreateDate").setValue(new Variant(Strings.left(Common_utilities.cMyProjectCleanLeading(RMBCsv.getField("Date").getValue()).toString(), Strings.find(1, Common_utilities.cMyProjectCleanLeading(RMBCsv.getField("Date").getValue()).toString(), " "))));
				} else {
					FileOpen.MsgLog("Comment " + RMBCsv.getField("CommentNo").getValue() + " (CSV record " + mCount + ") 'Date' field is empty");
				}
				RRough.getField("LastModDate").setValue(new Variant(new Date()));

				if (!RRough.getField("MyProjectFile").getValue().toString().equals("")) {
					RRough.getField("Comment").setValue(new Variant("*** Comment submitted with the file " + RRough.getField("MyProjectFile").getValue() + " attached ***" + strCR + strCR + RRough.getField("Comment").getValue()));
				}

				values = DoCmd.joinArrayEscape(DoCmd.getValues(RRough.getFields()), ",", "'");

				CommentTool2.dbCon.executeSQL(query + " VALUES ( " + values + " )");

				mCount += 1;

				RMBCsv.moveNext();
			}
			RMBCsv.close();
			RRough.close();

			CommentTool2.dbCon.executeSQL("DELETE FROM DatabaseMyProjectCsv WHERE " + 1);

			this.setCursor(null);
			pbar.close();
			FileOpen.MsgLog(mCount + " records merged into Rough table");
			return cMyProjectCSVAppToRough;
		} catch (Exception e) {
			this.setCursor(null);
			Err.set(e, "cMyProjectCSVAppToRough");
			cMyProjectCSVAppToRough = false;
		}
		return cMyProjectCSVAppToRough;
	}
	// Removes strToRemove when the text starts with it
	private String clearSubClauseText(String strToRemove, Variant strInString)
	{

		String clearSubClauseText = "";
		try {
			if (Strings.find(1, strInString.toString(), strToRemove) == 1)
			{
				clearSubClauseText = Strings.right(strInString.toString(), Strings.len(strInString.toString()) - ((Strings.len(strToRemove) - 1) + Strings.find(1, strInString.toString(), strToRemove)));
			}
			else
			{
				clearSubClauseText = strInString.toString();
			}

			return clearSubClauseText;
		} catch (Exception e) {
			Err.set(e, "clearSubClauseText");
		}
		return clearSubClauseText;
	}

/*
 * Moves every row of the Rough table into the Main table, one row at a time, and deletes each
 * Rough row once it has been handled. A Rough row whose CommentID already exists in Main is
 * compared field by field. Some differences are only reported as errors, others are copied into
 * Main and logged, and the row is written back, with Rough's responses when the user agreed to
 * overwrite them. Every other Rough row is inserted as a new Main row with a fresh CommentID that
 * counts on from Main's highest CommentID. Along the way it logs runs of copied and skipped IDs,
 * derives a cycle value from MyProjectCommentNo, and finally logs totals, updates IndexTable and
 * passes the cycle value to cSetBallotingStage.
 */

  /**
   * Has no result of its own; its effects are Main rows written, Rough emptied, log messages, the
   * IndexTable pointers and the balloting stage. Any exception ends the run and goes to Err.set.
   */
  private void cMyProjectTransferRecords()
  {
		try
		{
			//Transfer comments from Rough table to Main table
			String query = "";
			String fields = "";
			String values = "";
			Recordset rMain=null,RRough=null;
			String endNewCommentID="",startNewCommentID="", endOldCommentID="",startOldCommentID="";
			// inDuplicates has three states: 2 before the first row, 1 during a run of existing
			// IDs and 0 during a run of new IDs. Each switch between runs logs the range that just
			// ended.
			int inDuplicates=0,errors=0,copied=0,minorMod=0, modified=0,notCopied=0,lineNumber=0;
			String errorStr="",updateStr="",displayStr="",strCR="",tempStr="";
			Variant myProjectCycle=new Variant();
			String myProjectCycleTemp="";
			boolean detailedErrors=false;
			boolean commentModified=false,overWriteResponse=false;
			int mCount=0;
			Variant RetVal =new Variant();

			// CR LF separates the lines of every log and dialog text built below.
			strCR ="\r\n";
			detailedErrors=true;
      overWriteResponse=false;
			setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			//Create the fields and values for the insert into method
			rMain=CommentTool2.dbCon.openRecordset("SELECT * FROM Main", 1 , 0);
			// mCount starts as Main's highest CommentID and is raised once per new row, so it is
			// both the ID source for new rows and the value stored in IndexTable at the end.
			// Example: a highest ID of 40 and three new comments give IDs 41, 42 and 43, and then
			// OldCommentID 43 and NextCommentID 44.
			mCount = cMaxCommentID("Main");
			fields = DoCmd.getFields(rMain.getFields());
			// One column list serves every write, so the same INSERT OR REPLACE adds new rows and
			// rewrites matched ones when their key conflicts.
			query = "INSERT OR REPLACE INTO Main ( " + fields + " )";
			// 36 = Yes/No buttons with question icon, 6 = Yes
			if(!rMain.isEOF() && CommentTool2.getfInput().ResponseImport.isSelected() && VbDialog.MsgBox("Are you sure that you want to over write the responses with the responses from the MyProject file?" + strCR + "(IMPORTANT: CommentID numbers must match up.)",36,"Over write with MyProject responses")==6)
        overWriteResponse = true;
      // Main is reopened for each Rough row, filtered by that row's CommentID.
      rMain.close();      

			// get Rough table record set
			RRough=CommentTool2.dbCon.openRecordset("SELECT * FROM Rough ORDER BY CommentID",1, 0);
			
			// On an empty Rough table only the empty message is logged, but IndexTable and the
			// balloting stage are still updated below.
			if(!RRough.isEOF())
			{
				//Reset variables
				errors = 0;
				copied = 0;
				modified = 0;
				notCopied = 0;
				minorMod = 0;
				// The value 2 matches neither run check, so the first row never logs a range.
				inDuplicates = 2;
				updateStr = "";
				errorStr = "";
				// "Empty" is a sentinel that the cycle check below turns into a prefix, "Blank" or
				// "Error".
				myProjectCycle.set("Empty");
				// All four range ends start at the first ID, so a range is valid whichever branch
				// runs first.
				startOldCommentID = RRough.getField("CommentID").getValue().toString();
				endOldCommentID = RRough.getField("CommentID").getValue().toString();
				startNewCommentID = RRough.getField("CommentID").getValue().toString();
				endNewCommentID = RRough.getField("CommentID").getValue().toString();
				RetVal.set(new Variant());

				ProgressBar pbar=new ProgressBar();
				pbar.setMaximum(RRough.getRecordCount());
																																	
				while (!RRough.isEOF())
				{
					lineNumber++;
					pbar.updateBar(lineNumber);
					commentModified = false;
					// Double quotes in the ID are doubled so the value stays inside the quoted
					// literal; for example ab"c becomes "ab""c".
					rMain=CommentTool2.dbCon.openRecordset("SELECT * FROM Main WHERE CommentID = \"" + String.valueOf(RRough.getField("CommentID").getValue()).replace("\"", "\"\"") + "\"",1, 0);
					// An existing ID is not copied again; its changes are checked, and its responses
					// are overwritten only when that was confirmed. Other Rough rows get a new ID.
					if(!rMain.isEOF())
					{
						//Skip copy, but check for any MyProject changes, and if found update Main Table
						if(inDuplicates==0)
						{
							// A run of new IDs has just ended, so its range is logged and a new
							// range of existing IDs starts here.
							FileOpen.MsgLog("CommentID " + startNewCommentID + " to " + endNewCommentID + " were not in Main Table and HAVE been copied");
							startOldCommentID = RRough.getField("CommentID").getValue().toString();
						}
						inDuplicates = 1;
						notCopied++;
						endOldCommentID = RRough.getField("CommentID").getValue().toString();
	
	
						tempStr = "";
						// These identifying fields are never changed in Main; each difference only
						// raises the error count and is appended to errorStr.
						if(!rMain.getField("CommenterName").equals(RRough.getField("CommenterName"))) {errors++; errorStr=fieldChangeError(errorStr,RRough.getField("CommentID").getValue(),"CommenterName",rMain.getField("CommenterName").getValue().toString(),RRough.getField("CommenterName").getValue());}
						if(!rMain.getField("MyProjectSubclause").equals(RRough.getField("MyProjectSubclause"))) {errors++; errorStr=fieldChangeError(errorStr,RRough.getField("CommentID").getValue(),"SubClause",rMain.getField("MyProjectSubclause").getValue().toString(),RRough.getField("MyProjectSubclause").getValue());}
						if(!rMain.getField("MyProjectPage").equals(RRough.getField("MyProjectPage"))) {errors++; errorStr=fieldChangeError(errorStr,RRough.getField("CommentID").getValue(),"Page",rMain.getField("MyProjectPage").getValue().toString(),RRough.getField("MyProjectPage").getValue());}
						if(!rMain.getField("MyProjectLine").equals(RRough.getField("MyProjectLine"))) {errors++; errorStr=fieldChangeError(errorStr,RRough.getField("CommentID").getValue(),"Line",rMain.getField("MyProjectLine").getValue().toString(),RRough.getField("MyProjectLine").getValue());}
						if(!rMain.getField("SuggestedRemedy").equals(RRough.getField("SuggestedRemedy"))) {errors++; errorStr=fieldChangeError(errorStr,RRough.getField("CommentID").getValue(),"SuggestedRemedy",rMain.getField("SuggestedRemedy").getValue().toString(),RRough.getField("SuggestedRemedy").getValue());}
						// Main's Comment may carry one or more stamp lines added by the
						// CommentType branch below, so they are stripped before comparing with
						// Rough.
						if(!rMain.getField("Comment").getValue().toString().isEmpty())
						{	
							tempStr = rMain.getField("Comment").getValue().toString();
							//Strip of any *** Field entries in Main comment
							while(Strings.left(tempStr,10).equals("*** Field ") && Strings.find(4,tempStr," ***")>0)
								tempStr = Strings.right(tempStr,Strings.len(tempStr)-Strings.find(4,tempStr," ***")-5);
						}
						if(!tempStr.equals(RRough.getField("Comment").getValue().toString())) {errors++; errorStr=fieldChangeError(errorStr,RRough.getField("CommentID").getValue(),"Comment",tempStr,RRough.getField("Comment").getValue());}
						
						// Contact, date and vote differences are copied from Rough into Main and
						// listed in updateStr.
						if(!rMain.getField("MyProjectDate").equals(RRough.getField("MyProjectDate"))){updateStr=updateStr + strCR + "CommentID " + RRough.getField("CommentID").getValue() + " MyProjectDate field changed from " + rMain.getField("MyProjectDate").getValue() + " to " + RRough.getField("MyProjectDate").getValue(); rMain.getField("MyProjectDate").setValue(RRough.getField("MyProjectDate").getValue()); commentModified = true;}
						if(!rMain.getField("CommenterEmail").equals(RRough.getField("CommenterEmail"))){updateStr=updateStr + strCR + "CommentID " + RRough.getField("CommentID").getValue() + " CommenterEmail field changed from " + rMain.getField("CommenterEmail").getValue() + " to " + RRough.getField("CommenterEmail").getValue(); rMain.getField("CommenterEmail").setValue(RRough.getField("CommenterEmail").getValue()); commentModified = true;}
						if(!rMain.getField("CommenterPhone").equals(RRough.getField("CommenterPhone"))){updateStr=updateStr + strCR + "CommentID " + RRough.getField("CommentID").getValue() + " CommenterPhone field changed from " + rMain.getField("CommenterPhone").getValue() + " to " + RRough.getField("CommenterPhone").getValue(); rMain.getField("CommenterPhone").setValue(RRough.getField("CommenterPhone").getValue()); commentModified = true;}
						if(!rMain.getField("MyProjectVote").equals(RRough.getField("MyProjectVote"))){updateStr=updateStr + strCR + "CommentID " + RRough.getField("CommentID").getValue() + " MyProjectVote field changed from " + rMain.getField("MyProjectVote").getValue() + " to " + RRough.getField("MyProjectVote").getValue(); rMain.getField("MyProjectVote").setValue(RRough.getField("MyProjectVote").getValue()); commentModified = true;}
						if(!rMain.getField("CommenterCo").equals(RRough.getField("CommenterCo"))){updateStr=updateStr + strCR + "CommentID " + RRough.getField("CommentID").getValue() + " CommenterCo field changed from " + rMain.getField("CommenterCo").getValue() + " to " + RRough.getField("CommenterCo").getValue(); rMain.getField("CommenterCo").setValue(RRough.getField("CommenterCo").getValue()); commentModified = true;}
						// On a type change, the statuses come from Rough, old codes are stripped
						// from Response, and a stamp line is put before Comment.
						if(!rMain.getField("CommentType").equals(RRough.getField("CommentType")))
						{
							rMain.getField("CommentStatus").setValue(RRough.getField("CommentStatus").getValue());
							rMain.getField("ResponseStatus").setValue(RRough.getField("ResponseStatus").getValue());
							rMain.getField("Response").setValue(new Variant(Common_utilities.cStripStatus(rMain.getField("Response").getValue().toString())));	// call procedure to strip old codes
							rMain.getField("Comment").setValue(new Variant("*** Field CommentType updated on " + new Date() +" from " + rMain.getField("CommentType").getValue() + " to " + RRough.getField("CommentType").getValue() + " ***" + strCR + rMain.getField("Comment").getValue()));
							// The log line and the stamp both read the old CommentType, so the
							// type is overwritten only afterwards.
							updateStr=updateStr + strCR + "CommentID " + RRough.getField("CommentID").getValue() + " CommentType field changed from " + rMain.getField("CommentType").getValue() + " to " + RRough.getField("CommentType").getValue() + strCR + "Note: Status for these comments has been reset" + "to X (Received) and O (Open)";
							rMain.getField("CommentType").setValue(RRough.getField("CommentType").getValue());
							commentModified = true;
						}
						// When overwriting was confirmed, Response and both statuses come from
						// Rough, and every matched row is rewritten and counted as modified.
						if(overWriteResponse)
						{
							rMain.getField("Response").setValue(RRough.getField("Response").getValue());
							rMain.getField("CommentStatus").setValue(RRough.getField("CommentStatus").getValue());
							rMain.getField("ResponseStatus").setValue(RRough.getField("ResponseStatus").getValue());
							commentModified = true;
						}
                        if(commentModified)
                        {
                            //Write the changed record back to the Main table
                            values = DoCmd.joinArrayEscape(DoCmd.getValues(rMain.getFields()), ",", "'");
                            CommentTool2.dbCon.executeSQL(query + " VALUES ( " + values + " )" );
                        }
						rMain.close();
					}
					else
					{
						if(inDuplicates==1)
						{
							// A run of existing IDs has just ended, so its range is logged and a
							// new range of new IDs starts.
							FileOpen.MsgLog("CommentID " + startOldCommentID + " to " + endOldCommentID + " already in Main Table and HAVE NOT been copied");
							startNewCommentID = RRough.getField("CommentID").getValue().toString();
						}
						inDuplicates = 0;
						copied++;
						endNewCommentID = RRough.getField("CommentID").getValue().toString();
						// The new row takes the next counter value, not Rough's CommentID, which
						// is only used for matching and logging.
						rMain.getField("CommentID").setValue(new Variant(++mCount));
						rMain.getField("CommenterName").setValue(RRough.getField("CommenterName").getValue());
						rMain.getField("CommenterEmail").setValue(RRough.getField("CommenterEmail").getValue());
						rMain.getField("CommenterPhone").setValue(RRough.getField("CommenterPhone").getValue());
						rMain.getField("CommenterFax").setValue(RRough.getField("CommenterFax").getValue());
						rMain.getField("CommenterCo").setValue(RRough.getField("CommenterCo").getValue());

						rMain.getField("Clause").setValue(RRough.getField("Clause").getValue());
						rMain.getField("SubClause").setValue(RRough.getField("SubClause").getValue());
						rMain.getField("Page").setValue(RRough.getField("Page").getValue());
						rMain.getField("Line").setValue(RRough.getField("Line").getValue());
						rMain.getField("CommentType").setValue(RRough.getField("CommentType").getValue());
						rMain.getField("Comment").setValue(RRough.getField("Comment").getValue());
						rMain.getField("SuggestedRemedy").setValue(RRough.getField("SuggestedRemedy").getValue());
						rMain.getField("Response").setValue(RRough.getField("Response").getValue());
						rMain.getField("CommentStatus").setValue(RRough.getField("CommentStatus").getValue());
						rMain.getField("ResponseStatus").setValue(RRough.getField("ResponseStatus").getValue());
						rMain.getField("Topic").setValue(RRough.getField("Topic").getValue());
						rMain.getField("CreateDate").setValue(RRough.getField("CreateDate").getValue());
						rMain.getField("LastModDate").setValue(RRough.getField("LastModDate").getValue());
						rMain.getField("DispatchDate").setValue(RRough.getField("DispatchDate").getValue());
						rMain.getField("WrittenDate").setValue(RRough.getField("WrittenDate").getValue());
						rMain.getField("Accept_RejectDate").setValue(RRough.getField("Accept_RejectDate").getValue());
						rMain.getField("Closed_UnsatisfDate").setValue(RRough.getField("Closed_UnsatisfDate").getValue());
						rMain.getField("VoterStatus").setValue(RRough.getField("VoterStatus").getValue());
						rMain.getField("Implemented").setValue(RRough.getField("Implemented").getValue());
						
						// MyProject tracking fields are copied unchanged for new rows.
						rMain.getField("MyProjectCommentID").setValue(RRough.getField("MyProjectCommentID").getValue());
						rMain.getField("MyProjectDate").setValue(RRough.getField("MyProjectDate").getValue());
						rMain.getField("MyProjectPage").setValue(RRough.getField("MyProjectPage").getValue());
						rMain.getField("MyProjectLine").setValue(RRough.getField("MyProjectLine").getValue());
						rMain.getField("MyProjectComment").setValue(RRough.getField("MyProjectComment").getValue());
						rMain.getField("MyProjectCategory").setValue(RRough.getField("MyProjectCategory").getValue());
						rMain.getField("MyProjectIndex").setValue(RRough.getField("MyProjectIndex").getValue());
						
						rMain.getField("MyProjectVote").setValue(RRough.getField("MyProjectVote").getValue());
						rMain.getField("MyProjectAffiliation").setValue(RRough.getField("MyProjectAffiliation").getValue());
						rMain.getField("MyProjectOther1").setValue(RRough.getField("MyProjectOther1").getValue());
						rMain.getField("MyProjectFile").setValue(RRough.getField("MyProjectFile").getValue());
						rMain.getField("MyProjectMBS").setValue(RRough.getField("MyProjectMBS").getValue());
						rMain.getField("MyProjectProposedChange").setValue(RRough.getField("MyProjectProposedChange").getValue());
						rMain.getField("MyProjectOther2").setValue(RRough.getField("MyProjectOther2").getValue());
						rMain.getField("MyProjectOther3").setValue(RRough.getField("MyProjectOther3").getValue());
						rMain.getField("MyProjectClassification").setValue(RRough.getField("MyProjectClassification").getValue());
						rMain.getField("MyProjectCommentNo").setValue(RRough.getField("MyProjectCommentNo").getValue());
						rMain.getField("MyProjectSubclause").setValue(RRough.getField("MyProjectSubclause").getValue());

						//Insert the new record into the Main table
						values = DoCmd.joinArrayEscape(DoCmd.getValues(rMain.getFields()), ",", "'");
						CommentTool2.dbCon.executeSQL(query + " VALUES ( " + values + " )" );
						rMain.close();
					}

                    //Check for different myProject cycle and then set file counter
                    if(!RRough.getField("MyProjectCommentNo").getValue().toString().isEmpty())
                    {
                        // Characters are trimmed from the end while a dash remains after position
                        // 1; for example "D2-45" becomes "D2-4", then "D2-", then "D2".
                        myProjectCycleTemp = RRough.getField("MyProjectCommentNo").getValue().toString();
                        while(Strings.find(1,myProjectCycleTemp,"-")>1)
                            myProjectCycleTemp = Strings.left(myProjectCycleTemp,Strings.len(myProjectCycleTemp)-1);
                        // The first row sets the cycle. After that, any row with a different
                        // prefix, or a mix of blank and non-blank numbers, sets "Error", which
                        // then stays.
                        if(myProjectCycle.toString().equals("Empty"))
                            myProjectCycle.set(myProjectCycleTemp);
                        else
                        {
                            if(!myProjectCycle.toString().equals(myProjectCycleTemp))
                                myProjectCycle.set("Error");
                        }
                    }
                    else
                    {
                        // If every row is blank the result is "Blank"; a blank after a prefix
                        // gives "Error".
                        if(myProjectCycle.toString().equals("Empty"))
                            myProjectCycle.set("Blank");
                        else
                        {
                            if(!myProjectCycle.toString().equals("Blank"))
                                myProjectCycle.set("Error");
                        }
                    }

                    // The row is deleted before moving on, so a completed run leaves Rough empty.
                    RRough.delete();
                    RRough.moveNext();
                    // The count is taken after the branch has settled commentModified for this
                    // row.
                    if(commentModified)
                        modified++;
				}//End of while loop
				pbar.close();

				//Report field updates and errors
				while(Strings.len(updateStr)>0)
				{
					// updateStr is used up from the front in pieces taken by charInStringLimit
					// with a 900 limit, and each piece is logged under the same heading.
					displayStr = charInStringLimit(updateStr,"",900);
					updateStr = Strings.right(updateStr,Strings.len(updateStr)-Strings.len(displayStr));
					FileOpen.MsgLog("The following comment(s) had field update(s) as follows:" + strCR + displayStr + strCR);
				}
				while(Strings.len(errorStr)>0)
				{
					// Error text is split the same way with an 800 limit.
					displayStr = charInStringLimit(errorStr,"",800);
					errorStr = Strings.right(errorStr,Strings.len(errorStr)-Strings.len(displayStr));
					// With fewer than 20 errors every piece is logged. From 20 on, the pieces are
					// shown in Yes/No dialogs until the user answers No, after which the rest are
					// dropped without display.
					if(errors < 20 )
						FileOpen.MsgLog("The following comment(s) had field(s) as indicated changed since last download from MyProject:" + strCR + displayStr + strCR + strCR + "Please check why this has occured. Note: Related filed(s) in the Main Table NOT updated.");
					else
					{
						if(detailedErrors)
						{
							// 20 = Yes/No buttons with critical icon, 6 = Yes
							if(VbDialog.MsgBox("The following comment(s) had field(s) as indicated changed since last download from MyProject:" + strCR + displayStr + strCR + strCR + "Please check why this has occured. " + "Note: Related filed(s) in the Main Table NOT updated." + strCR + strCR + "There are a total of " + errors + " errors. " + "Keep reporting detailed errors?",20,"Detailed errors")==6)
								detailedErrors = true;
							else
								detailedErrors = false;
						}
					}
				}

				//Stamp totals to log book
				
				if(inDuplicates==1)
                    FileOpen.MsgLog("CommentID " + startOldCommentID + " to " + endOldCommentID + " are old comments already in Main Table." + " These comments HAVE NOT been transfered into Main Table.");
				else
                    FileOpen.MsgLog("CommentID " + startNewCommentID + " to " + endNewCommentID + " are new comments that were not in Main Table." + " These comments HAVE been transfered into Main Table.");
				
				// copied plus notCopied equals the number of Rough rows read; modified counts only
				// matched rows that were rewritten.
				FileOpen.MsgLog("A total of " + errors + " errors were reported." + strCR + "A total of " + copied + " new comment(s) were transfered to the Main table." + strCR + "A total of " + modified + " exsisting comment(s) were updated in the Main table." + strCR + "A total of " + notCopied + " exsisting comment(s) were not transfered to the Main table.");
			}
			else
				FileOpen.MsgLog("The Rough Table is empty !!!");
			// Closed in both cases, whether or not Rough had rows.
			RRough.close();

			//Update Index table with new pointers
			CommentTool2.dbCon.executeSQL("UPDATE IndexTable SET OldCommentID = '" + mCount + "', NextCommentID = '" + (mCount+1) + "';");

			// The cursor is reset before cSetBallotingStage, which receives the prefix, "Blank" or
			// "Error".
			setCursor(null);
			Common_utilities.cSetBallotingStage(myProjectCycle);
		}
		catch(Exception e)
		{
			// The cursor set to wait at the start is restored on failure too, and the error is
			// recorded under this method's name.
			setCursor(null);
			Err.set(e,"cMyProjectTransferRecords");
		}
  }

/*
 * Imports comment files into the Rough table and builds messages for field changes. A FileMaker
 * CSV import takes two steps: cReadFileMakerCSVfile loads the file named in the DataFile box of
 * CommentTool2.getfInput() into the staging table CommentsFileMakerCsv. cFileMakerCSVAppToRough
 * then numbers, cleans and inserts each staged row into Rough, and empties the staging table
 * afterwards. A tilde-delimited file skips staging, because cReadTildeDatafile loads it straight
 * into Rough. Failures are recorded through Err, and the user is told through dialogs while the
 * wait cursor is reset.
 */

	/**
	 * The result is errStr, a line break, then the CommentID, the field name and the quoted before
	 * and after values. A value longer than 30 characters is cut at a space by charInStringLimit
	 * and gets "..." added, and the shortened after-text is stored back through afterStr.set. If
	 * an exception occurs, Err records it and "" is returned.
	 */
	public String fieldChangeError(String errStr, Variant CommentID, String errField, String beforeStr, Variant afterStr)
	{
	String fieldChangeError = "";

	try
	{
  String strCR = "";
  // CR followed by LF, used as the line break in every message built here.
  strCR = "\r\n";

  if (Strings.len(beforeStr) > 30 )
    beforeStr = charInStringLimit(beforeStr, " ", 30) + "...";

  if (Strings.len(afterStr.toString()) > 30 )
    afterStr.set(charInStringLimit(afterStr.toString(), " ", 30) + "...");

  fieldChangeError = errStr + strCR + " CommentID " + CommentID + " '" + errField + "' field changed from '" + beforeStr + "' to '" + afterStr + "'";


	}
	catch (Exception ex)
	{
	Err.set(ex,"fieldChangeError");
	}
	return fieldChangeError;
	}  
	 //fieldChangeError
	public String charInStringLimit(String inputStr, String charStr, int lenLimit)
	{
	String charInStringLimit = "";

	try
	{
  int searchStart = 0;
  int lastFound = 0;

  searchStart = 1;
  lastFound = 0;
  // The loop stops when the next start reaches lenLimit, or when find returns 0 so that
  // searchStart drops back to 1. A space at 29 with a limit of 30 gives a start of 30, so that
  // space is not used.
  while (searchStart < lenLimit && searchStart > lastFound)
  {
    lastFound = searchStart;
    searchStart = Strings.find(searchStart, inputStr, charStr ) + 1;
  }
  // If charStr never occurs, lastFound stays 1 and the result is "".
  charInStringLimit = Strings.left(inputStr, lastFound - 1);


	}
	catch (Exception ex)
	{
	Err.set(ex,"charInStringLimit");
	}
	return charInStringLimit;
	}  
	 //charInStringLimit
  
	 //-----------------------------------------------------
private boolean cReadFileMakerCSVfile(  )
{
boolean cReadFileMakerCSVfile = false;


  String strCR = "";
  String strMsg = "";
  String fileName = "";
  String pathName = "";
  String newName = "";

 try
 {
  strCR = "\r\n";

  // The result starts as true, and every failure path below turns it into false.
  cReadFileMakerCSVfile = true;
//obtain file to use for input
  fileName = CommentTool2.getfInput().DataFile.getText();

  setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
 // TransferFileMaker fills the staging table CommentsFileMakerCsv from the chosen file. When it
 // reports failure, the user sees a short dialog and the method returns false.
 if ( ! DoCmd.TransferFileMaker( CommentTool2.dbCon, "FileMaker CSV Input", "CommentsFileMakerCsv", fileName ) )
 {
    setCursor(null);
    JOptionPane.showMessageDialog(Screen.getActiveControl(), "Input FileMaker CSV error.");
    return false;
 }

   setCursor(null);
 return cReadFileMakerCSVfile;
 }
 catch (Exception ex)
 {
  /////===================== Error Handler for this function ==========================
   setCursor(null);
  // Err.set records the exception so that its number can choose one of the messages below.
  Err.set(ex);

   /////----------------- Datafile Errors ---------------------
 try
 {
  if (Err.getError().getNumber() == 2391 )  //Error 2391 - Datafile format error
  {
   JOptionPane.showMessageDialog(Screen.getActiveControl(),
     "Datafile format error: Input Datafile format error - please check file is in FileMaker comment format" + strCR + strCR +
     "The file may be in the old Excel format.");

  }
  else if (Err.getError().getNumber() == 3051 ) //Error 3051 - Can't open file
  {
      //Document is protected, probably read only
     JOptionPane.showMessageDialog(Screen.getActiveControl(),
       "Datafile access error: Input Datafile access error - please make sure the file is not open in another application or protected.");
  }
  else if (Err.getError().getNumber() == 3011 && Strings.findReverse(fileName, ".", -1, false) > 4 ) //if extra periods, no table
  {
      // Reached for error 3011 when the last period in the whole path sits after position 4. The
      // user is shown the path and then offered a renamed file name.
      JOptionPane.showMessageDialog(Screen.getActiveControl(),
       "The file or path name appears to contain more that one period." + strCR + strCR +
        "Path and file name: " + fileName + strCR + strCR +
        "This format is not supported by Access, please rename the file and retry import.");
        // pathName keeps the trailing separator, and newName is the text after it. For example,
        // C:\d\a.b.csv splits into C:\d\ and a.b.csv.
        pathName = Strings.left(fileName, Strings.findReverse(fileName, System.getProperty("file.separator"), -1, false)) ;
        // The rename prompt uses MsgBox style 4 (Yes/No). A return of 6 (Yes) renames the file to
        // pathName + newName and writes that into the DataFile box.
        newName = Strings.right(fileName, Strings.len(fileName) - Strings.findReverse(fileName, System.getProperty("file.separator"), -1, false)) ;
       //test for extra periods 
        while (Strings.find(1, newName, ".") > 0 && Strings.find(1, newName, ".") < Strings.len(newName) - 4 )
        {
          // Each period before the last four characters becomes "d". For example, "a.b.csv" has
          // length 7, and its period at 2 is below 3, so it becomes "adb.csv". The next period is
          // at 4, which is not below 3, so the loop stops.
          newName = Strings.left(newName, Strings.find(1, newName, ".") - 1 ) + "d" + Strings.right(newName, Strings.len(newName) - Strings.find(1, newName, "." ) );
        }
         //while
        if (VbDialog.MsgBox("Do you wish to rename the file as follows [Extra period(s) replaced with d(s)]:" + strCR + strCR +
         "Old file name: " + Strings.right(fileName, Strings.len(fileName) - Strings.findReverse(fileName, System.getProperty("file.separator"), -1, false) ) + strCR +
         "New file name: " + newName + strCR + strCR, 4, "Replace extra period(s) in file name?") == 6 ) { // vbYesNo
          new java.io.File(fileName).renameTo(new java.io.File(pathName + newName));
          CommentTool2.getfInput().DataFile.setText( pathName + newName);
        }


  }
    else
  {
      //Unspecified error
     strMsg = "Error number is: " + Err.getError().getNumber() + System.getProperty("line.separator");
     strMsg += "Error message is: " + Err.getError().getDescription() + System.getProperty("line.separator");
      strMsg += "Error source is: " + Err.getError().getSource() + System.getProperty("line.separator") + System.getProperty("line.separator");
      strMsg += "Please check that the file is a FileMaker comment file" ;
     VbDialog.MsgBox(strMsg, 16, "Error");
   }
   // Any error that reaches the handler makes the result false and clears Err. The catch below
   // drops exceptions raised while reporting, and also makes the result false.
   cReadFileMakerCSVfile = false;
   Err.clear();
 }
 catch (Exception e)
 {
   cReadFileMakerCSVfile = false;
 }
   return cReadFileMakerCSVfile;
 }
	}  
	 //cReadFileMakerCSVfile
 
///----------------------------------------------------------------------------------
private void cFileMakerCSVAppToRough()
{
 // Each staged row becomes a new Rough row with a fresh CommentID, a cleaned Clause and statuses
 // X/O. Rows whose text spilled into the overflow columns have their tildes resolved
 // interactively.
 try
 {
 Recordset RRough = null;
 Recordset RFMCsv = null;
 String query = "";
 String fields = "";
 String values = "";
 int mCount = 0;  //merge count
 int lineNumber = 0;
 int errors = 0;
 String strCR = "";
 int YesNoCancel = 0;
 boolean reportAll = false;
 String tildeString = "";
 Variant trialString = new Variant();
 String remainString = "";
 int tildePosition = 0;

  strCR = "\r\n";

  FileOpen.AppToLog("cmdAppToRough_Click");

  reportAll = true;  //report all errors as they occur
  mCount = 0;
  errors = 0;
  tildePosition = 0;

  setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

   RFMCsv = CommentTool2.dbCon.openRecordset("SELECT * FROM CommentsFileMakerCsv ORDER BY CommentID", 3, 0 ) ;

   // RRough serves as a one-row buffer. Its fields are filled for each CSV row and then turned
   // into an INSERT, and the recordset itself is never updated.
   RRough = CommentTool2.dbCon.openRecordset("SELECT * FROM Rough", 1, 0 ) ;    //used in loop

   // New IDs continue after Rough's highest CommentID. For example, with 40 the highest the first
   // new CommentID is 41.
   mCount = cMaxCommentID("Rough");
 ProgressBar pbar = new ProgressBar();
 pbar.setMaximum(RFMCsv.getRecordCount());

 fields = DoCmd.getFields(RRough.getFields());
 // The column list comes from Rough's own fields, so VALUES built at 343 follow the same order.
 // With OR REPLACE, a row whose key already exists is overwritten.
 query = "INSERT OR REPLACE INTO Rough ( " + fields + " )";



  while (! RFMCsv.isEOF() )
  {
    lineNumber++;
  pbar.updateBar(lineNumber);
  // A CommentID of "0" marks a new comment. Any other value is counted as an error and keeps
  // its own ID.
  if (RFMCsv.getField("CommentID").getValue().toString().equals("0") )
      RRough.getField("CommentID").setValue(new Variant(++mCount));
   else
  {
     RRough.getField("CommentID").setValue(RFMCsv.getField("CommentID").getValue());
     errors++;
      if ( reportAll )
      {
    // Style 20 asks Yes/No, and only a return of 6 (Yes) keeps the prompts coming. Choosing No
    // stops the prompts, but errors are still counted.
    if (VbDialog.MsgBox("Record " + mCount + " has an unexpected CommentID field." + strCR +
      strCR + "Comment fields read:" + strCR + strCR +
      "Commenter ID: " + RFMCsv.getField("CommentID").getValue() + strCR +
      "Commenter Name: " + RFMCsv.getField("CommenterName").getValue() + strCR +
      "Commenter Email: " + RFMCsv.getField("CommenterEmail").getValue() + strCR +
      "Commenter Phone: " + RFMCsv.getField("CommenterPhone").getValue() + strCR +
      "Commenter Fax: " + RFMCsv.getField("CommenterFax").getValue() + strCR +
      "Commenter Company: " + RFMCsv.getField("CommenterCo").getValue() + strCR +
      "Clause: " + RFMCsv.getField("Clause").getValue() + strCR +
      "Subclause: " + RFMCsv.getField("SubClause").getValue() + strCR +
      strCR + "This will need fixed before import to Main Table." + strCR + strCR +
      "Continue reporting similar errors?", 20, "Unexpected CommentID") == 6 )
        reportAll = true;

     else
        reportAll = false;

   }  //
 
  }  //else


  RRough.getField("CommenterName").setValue(RFMCsv.getField("CommenterName").getValue()) ;
  RRough.getField("CommenterEmail").setValue(RFMCsv.getField("CommenterEmail").getValue()) ;
  RRough.getField("CommenterPhone").setValue(RFMCsv.getField("CommenterPhone").getValue()) ;
  RRough.getField("CommenterCo").setValue(RFMCsv.getField("CommenterCo").getValue()) ;
  RRough.getField("CommentType").setValue(RFMCsv.getField("CommentType").getValue()) ;

  RRough.getField("SubClause").setValue(RFMCsv.getField("SubClause").getValue()) ;
  RRough.getField("Page").setValue(RFMCsv.getField("Page").getValue()) ;
  RRough.getField("Line").setValue(RFMCsv.getField("Line").getValue()) ;
  RRough.getField("Clause").setValue(RFMCsv.getField("Clause").getValue()) ;


   //Clean up clause and subclause fields

  while (  Strings.find(1, RRough.getField("Clause").getValue().toString(), " ") == 1  //space at 1
         ||  Strings.find(1, RRough.getField("Clause").getValue().toString(), "0") == 1 )  //0 at 1
  {
    // Strips leading spaces and zeros one character at a time, so " 05" becomes "5".
    RRough.getField("Clause").setValue(new Variant(Strings.right(RRough.getField("Clause").getValue().toString(), Strings.len(RRough.getField("Clause").getValue().toString()) - 1))) ;
  }
  // A Clause that is blank or all zeros, such as "000", ends up empty, so Clause and SubClause are
  // both set to "0".
  if (Strings.len(RRough.getField("Clause").getValue().toString()) == 0 )
  {
    RRough.getField("Clause").setValue(new Variant("0")) ;
    RRough.getField("SubClause").setValue(new Variant("0")) ;
  }
 RRough.getField("Clause").setValue(new Variant(Common_utilities.cAddLeadingZero(RRough.getField("Clause").getValue())));

  // The eight overflow columns are joined by seven tildes.
  tildeString = RFMCsv.getField("Overflow1").getValue() + "~" + RFMCsv.getField("Overflow2").getValue() + "~" + RFMCsv.getField("Overflow3").getValue() + "~" + RFMCsv.getField("Overflow4").getValue() + "~" + RFMCsv.getField("Overflow5").getValue() + "~" + RFMCsv.getField("Overflow6").getValue() + "~" + RFMCsv.getField("Overflow7").getValue() + "~" + RFMCsv.getField("Overflow8").getValue() ;

  // When every overflow value prints as empty, the joined string is exactly seven characters.
  // Anything longer means text spilled past the normal columns.
  if (Strings.len(tildeString) > 7 )
  {
    JOptionPane.showMessageDialog(Screen.getActiveControl(), "Record " + mCount + strCR +
      "Commenter Name: " + RFMCsv.getField("CommenterName").getValue() + strCR +
      "Commenter Email: " + RFMCsv.getField("CommenterEmail").getValue() + strCR +
      "Commenter Phone: " + RFMCsv.getField("CommenterPhone").getValue() + strCR +
      "Commenter Fax: " + RFMCsv.getField("CommenterFax").getValue() + strCR +
      "Commenter Company: " + RFMCsv.getField("CommenterCo").getValue() + strCR +
      "Clause: " + RFMCsv.getField("Clause").getValue() + strCR +
      "Subclause: " + RFMCsv.getField("SubClause").getValue() + strCR +
      strCR + "This comment has text in Response field. The Response field " + strCR +
      "should be blank in a FileMaker CSV input file. " + strCR + strCR +
      "This error is usually caused by the commenter using a \"~\" character " + strCR +
      "in the Comment or Remedy field. Since the \"~\" character is the " + strCR +
      "field delimeter this causes an error the data extraction." +
      strCR + strCR + "You will now get a chance to review each \"~\" character in the" + strCR +
      "Comment and Remedy fields.");

    // Rejoins the spilled row and cuts it just before the "~~X~O" sequence, which is the empty
    // Response followed by the X and O status values. What remains is Comment and SuggestedRemedy
    // text with their tildes.
    tildeString = RFMCsv.getField("Comment").getValue() + "~" + RFMCsv.getField("SuggestedRemedy").getValue() + "~" + RFMCsv.getField("Response").getValue() + "~" + RFMCsv.getField("CommentStatus").getValue() + "~" + RFMCsv.getField("ResponseStatus").getValue() + "~" + tildeString ;
    tildeString = Strings.left(tildeString, Strings.find(1, tildeString, "~~X~O") - 1) ;

    remainString = tildeString;
    // Until a tilde is chosen as the delimiter, the whole text is Comment and SuggestedRemedy is empty.
    RRough.getField("Comment").setValue(Common_utilities.cFileMakerScrub(new Variant(tildeString)));
    RRough.getField("SuggestedRemedy").setValue(new Variant(""));

   while (Strings.find(1, remainString, "~") != 0 )
   {
      // Converts the tilde's position in remainString into its position in tildeString. For
      // example, with tildeString "a~b~c" and remainString "b~c", the tilde is found at 2 and the
      // offset is 5 - 3 = 2, giving 4.
      tildePosition = Strings.find(1, remainString, "~") + Strings.len(tildeString) - Strings.len(remainString);
      //show up to 50 characters before the tilde and the text after it

    trialString.set(Common_utilities.cReplaceAll(new Variant(Strings.left(tildeString, (tildePosition - 1))), "~", " ") + "~");

      // Keeps at most the last 50 characters before the tilde, with "..." in front.
      if (Strings.len(trialString.toString()) > 50 )
        trialString.set("..." + Strings.right(trialString.toString(), 50));

      trialString.set(String.valueOf(trialString) + Common_utilities.cReplaceAll(new Variant(Strings.right(tildeString, Strings.len(tildeString) - tildePosition )), "~", " ") + "~");

      // The text shown in full, before and after the tilde, is capped at 100 characters plus
      // "...".
      if (Strings.len(trialString.toString()) > 100 )
      {
        trialString.set(Strings.left(trialString.toString(), 100) + "...");
      }

     YesNoCancel = VbDialog.MsgBox("Please examine the following text from the occurrence of the \"~\" character:" + strCR + strCR +
       Common_utilities.cFileMakerScrub(trialString) + strCR + strCR +
          "Is this occurrence comment text (usually shorthand for approximate) ?" + strCR + strCR +
          "   YES - Consider this \"~\" to be comment text" + strCR +
          "   NO - Consider this \"~\" the delimiter between Comment and SuggestedRemedy" + strCR +
          "   CANCEL - Start again at the first \"~\" ", 19, "Find delimiters") ;

      // Style 19 offers Yes, No and Cancel. A return of 6 (Yes) keeps this tilde as text and
      // searches after it, 7 (No) splits here, and any other answer restarts at the first tilde.
      if (YesNoCancel == 6 )  // vbyes   comment text
     remainString = Strings.right(tildeString, Strings.len(tildeString) - tildePosition);
      else if (YesNoCancel == 7 ) // vbNo      field delimiter
      {
    // The text before the chosen tilde becomes Comment, and the text after it becomes
    // SuggestedRemedy, both passed through cFileMakerScrub.
    RRough.getField("Comment").setValue(Common_utilities.cFileMakerScrub(new Variant(Strings.left(tildeString, tildePosition - 1)))) ;
    RRough.getField("SuggestedRemedy").setValue(Common_utilities.cFileMakerScrub(new Variant(Strings.right(tildeString, Strings.len(tildeString) - tildePosition)))) ;
        // An empty remainString ends the loop. If every tilde is answered Yes, the loop also ends,
        // and Comment keeps the whole text.
        remainString = "";
      }
        else
      remainString = tildeString;  //start searching again at first ~
   }  //while
 }   //if Len(tilde string))
  else   //add records with only Comment and Suggested Remedy fields)
  {
    RRough.getField("Comment").setValue(Common_utilities.cFileMakerScrub(RFMCsv.getField("Comment").getValue())) ;
    RRough.getField("SuggestedRemedy").setValue(Common_utilities.cFileMakerScrub(RFMCsv.getField("SuggestedRemedy").getValue())) ;
 }

 // Every imported row gets status X for the comment and O for the response.
 RRough.getField("CommentStatus").setValue(new Variant("X")) ;

  RRough.getField("ResponseStatus").setValue(new Variant("O")) ;

  // Reads the buffer row's values, joins them with commas and escapes them with single quotes.
  values = DoCmd.joinArrayEscape(DoCmd.getValues(RRough.getFields()), ",", "'");

  CommentTool2.dbCon.executeSQL(query + " VALUES ( " + values + " )");


   RFMCsv.moveNext();
  }  //while
  RFMCsv.close();
  RRough.close();
  // Empties the staging table so that the next FileMaker read does not see these rows again.
  CommentTool2.dbCon.executeSQL( "DELETE FROM CommentsFileMakerCsv WHERE 1" );

  Common_utilities.cStripSpecialCharacters();

   setCursor(null);
   pbar.close();

 // lineNumber counts the staged rows merged.
 FileOpen.MsgLog(new Variant(lineNumber).toString() + " records merged into Rough table" + strCR +
  String.valueOf(errors) + " errors reported with CommentID field");
 }
 catch (Exception ex)
 {
  /////===================== Error Handler for this function ==========================
   setCursor(null);
  Err.set(ex, "cFileMakerCSVAppToRough");
 }
}  //cFileMakerCSVAppToRough

////---------------------------------------------------------------------------------
private boolean cReadTildeDatafile()
{
  // Loads a tilde-delimited file from the DataFile box straight into Rough and then strips special
  // characters. Returns true only when both steps finish without error.
  String strCR = "";
  String fileName = "";

 try
 {
  strCR = "\r\n";
 //obtain file to use for input
  fileName = CommentTool2.getfInput().DataFile.getText();
  setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
 // Unlike the FileMaker path, there is no staging table, because TransferTilde writes into Rough
 // directly.
 if ( ! DoCmd.TransferTilde( CommentTool2.dbCon, "Tilde Format Input", "Rough", fileName ) )
 {
    setCursor(null);
    JOptionPane.showMessageDialog(Screen.getActiveControl(), "Input Tilde File error.");
    return false;
 }

  Common_utilities.cStripSpecialCharacters();
   setCursor(null);
 return true;
 }
 catch (Exception ex)
 {
  /////===================== Error Handler for this function ==========================
   setCursor(null);
   // Any exception during the load or the stripping is recorded under this method's name and gives
   // false.
   Err.set(ex, "cReadTildeDatafile");
   return false;
 }
}  
	 //cReadTildeDatafile 
 

/*
 * Moves comment records between the staging table Rough and the table Main through the shared
 * connection CommentTool2.dbCon, with IndexTable holding the comment-number counters. cmdAssignID
 * numbers unnumbered Rough rows, cmdSetDateStamps and cPreserveDates fill blank Rough dates from
 * Main, and cmdCheckBadRecords opens a validation form when Rough holds rows with invalid codes.
 * cmdTransferRecords copies each Rough row into Main under a new number, deletes it from Rough and
 * records which balloting cycle the batch came from. Most writes rebuild a whole row as an "INSERT
 * OR REPLACE" statement from every field name and escaped value, and errors are reported through
 * Err rather than thrown.
 */
/**
 * The methods keep no instance fields; all working state lives in the database tables and the
 * recordsets each method opens and closes.
 */

private void cmdAssignID() {try{
	Recordset rst = null;
	Recordset rstIndex = null;
	
	// Only Rough rows whose CommentID is the text "0" are selected, so rows that already carry a
	// number keep it.
	rst = CommentTool2.dbCon.openRecordset(
		"SELECT CommentID, CreateDate, LastModDate FROM Rough " +
             "WHERE CommentID = " + "\"" + "0" + "\"", 1, 0);
	// find and update the ID's in the IndexTable
	rstIndex = CommentTool2.dbCon.openRecordset("SELECT * FROM IndexTable", 1, 0);
	// Only the first IndexTable row is read; its current NextCommentID is saved as OldCommentID
	// before any numbers are handed out.
	rstIndex.getField("OldCommentID").setValue(rstIndex.getField("NextCommentID").getValue());
	// loop through all the records, and assign the next number
	while (!(rst.isEOF())) {
		// Both dates get the current time, so a newly numbered row counts as created and modified
		// now.
		rst.getField("CreateDate").setValue(new Variant(new java.util.Date()));
		rst.getField("LastModDate").setValue(new Variant(new java.util.Date()));
		rst.getField("CommentID").setValue(rstIndex.getField("NextCommentID").getValue());
		rst.update();
		rst.moveNext();
		rstIndex.getField("NextCommentID").setValue(rstIndex.getField("NextCommentID").getValue().add(new Variant(1)));
	}
	// The advanced counter is written back once, after every selected row has been numbered.
	rstIndex.update();
	rst.close();
	rstIndex.close();
	JOptionPane.showMessageDialog(Screen.getActiveControl(),
		"All ID's assigned in Rough import table");
	return;
}catch(Exception _e_){ Err.set(_e_, "cmdAssignID"); }
}
/**
* Set the date fields on the rough table based on the comment ID.
*/
private void cmdSetDateStamps() {try{
	String query = "";
	String fields = "";
	String values = "";
	Recordset rst = null;
	String strCR = "";
	strCR =  "\r\n";
	rst = CommentTool2.dbCon.openRecordset("SELECT * FROM Rough", 1, 0);
	// The field list comes from the recordset, so the statement names every Rough column in
	// recordset order, matching the values built by getValues below.
	fields = DoCmd.getFields(rst.getFields());
       // INSERT OR REPLACE overwrites the existing row with the same key, so each write stores the
       // whole in-memory row.
       query = "INSERT OR REPLACE INTO Rough ( " + fields + " )";
	while (!(rst.isEOF())) {
		// Set the dates when the comment has a number.
		if (!(rst.getField("CommentID").getValue().toString().isEmpty())) {
			cPreserveDates(rst);
			values = DoCmd.joinArrayEscape(DoCmd.getValues(rst.getFields()), ",", "'");
             // The row is written once after blanks are filled from Main, and again after
             // cFixDates, so the second write carries both changes.
             CommentTool2.dbCon.executeSQL(query + " VALUES ( " + values + " )");
           Common_utilities.cFixDates(rst);
			values = DoCmd.joinArrayEscape(DoCmd.getValues(rst.getFields()), ",", "'");
             CommentTool2.dbCon.executeSQL(query + " VALUES ( " + values + " )");
		}
	rst.moveNext();
	}
	rst.close();
}catch(Exception _e_){ Err.set(_e_, "cmdSetDateStamps"); }
}
/**
 * Returns true when no Rough row fails validation; returns false after showing the validation form
 * when at least one does.
 */
private boolean cmdCheckBadRecords() {boolean cmdCheckBadRecords=false;
	String stDocName = "";
	String stStatusCriteria1 = "";
	String stStatusCriteria2 = "";
	String stTypeCriteria = "";
	String stClauseCriteria = "";
	String stFormCriteria = "";
	Recordset rst = null;
	
	try {
	cmdCheckBadRecords = true;
	stDocName = "fRough";
      // ifnull(x,-1) = -1 catches NULL values, which NOT IN alone would never match, because NULL
      // NOT IN (...) yields NULL rather than true.
      stStatusCriteria1 = "ifnull(ResponseStatus,-1) = -1 OR ResponseStatus NOT IN (" + "\"" + "O" + "\"" + ", " + "\"" + "W" + "\"" + ", " + "\"" + "S" + "\"" + ", " + "\"" + "C" + "\"" + ", " + "\"" + "U" + "\"" + ", " + "\"" + "Z" + "\"" + ")";
      stStatusCriteria2 = " OR ifnull(CommentStatus,-1) = -1 OR CommentStatus NOT IN (" + "\"" + "X" + "\"" + ", " + "\"" + "D" + "\"" + ", " + "\"" + "A" + "\"" + ", " + "\"" + "R" + "\"" + ")";
      stTypeCriteria = " OR ifnull(CommentType,-1) = -1 OR CommentType NOT IN (" + "\"" + "T" + "\"" + ", " + "\"" + "E" + "\"" + ", " + "\"" + "G" + "\"" + ", " + "\"" + "TR" + "\"" + ", " + "\"" + "ER" + "\"" + ", " + "\"" + "GR" + "\"" + ")";
	// When cSingleEditorNoCheck reports true, clause values are not checked at all.
	if (Common_utilities.cSingleEditorNoCheck()) {
		stClauseCriteria = "";
	} else if ((Common_utilities.cGetProjectSubClauses().equals(""))) {
         stClauseCriteria = " OR ifnull(Clause,-1) = -1 OR Clause NOT IN (" + Common_utilities.cGetProjectClauses() + ")";
	} else {
             // With subclauses configured, a row is bad only if both its Clause and its SubClause
             // fail their checks.
             stClauseCriteria = " OR ((ifnull(Clause,-1) = -1 OR Clause NOT IN (" + Common_utilities.cGetProjectClauses() + ")) " + " AND (ifnull(SubClause,-1) = -1 OR NOT " + Common_utilities.cSubClauseQuery(new Variant(Common_utilities.cGetProjectSubClauses()), new Variant("")) + "))";
	}
	// The criteria are joined with OR, so a row failing any single check is returned.
	stFormCriteria = stStatusCriteria1 + stStatusCriteria2 + stTypeCriteria + stClauseCriteria;
	rst = CommentTool2.dbCon.openRecordset("SELECT * FROM Rough WHERE " + stFormCriteria, 1, 0);
	// If any bad records are returned, show the field validation form.
	if (!(rst.isEOF())) {
		cmdCheckBadRecords = false;
		// The wait cursor is cleared before the validation form opens.
		setCursor(null);
		CommentTool2.getfValidFilelds().showForm();
	}
	rst.close();
	return cmdCheckBadRecords;
	}catch(Exception _e_){ Err.set(_e_);
	try{ 
	FileOpen.MsgLog(Err.getError().getDescription());
	Err.clear();
	}catch(Exception ignore){}
}return cmdCheckBadRecords;
}
/**
 * direction must be "fromMain" or "toMain"; any other value reads both tables but writes nothing.
 */
private void cCopyClauseSubClause(String direction) {try{
	String query = "";
	String fields = "";
	String values = "";
	String query2 = "";
	String fields2 = "";
	String values2 = "";
	Recordset rMain = null;
	Recordset RRough = null;
	// loop through Rough
	RRough = CommentTool2.dbCon.openRecordset("SELECT * FROM Rough ORDER BY CommentID", 1, 0);
	fields = DoCmd.getFields(RRough.getFields());
       query = "INSERT OR REPLACE INTO Rough ( " + fields + " )";
		// For each Rough row, the Main row with the same CommentID is looked up; Rough rows with
		// no match in Main are left unchanged.
		while (!(RRough.isEOF())) {
			// get the matching field from Main
			rMain = CommentTool2.dbCon.openRecordset("SELECT * FROM Main " + "WHERE CommentID = " + quoteText(RRough.getField("CommentID").getValue()), 1, 0);
			fields2 = DoCmd.getFields(rMain.getFields());
             query2 = "INSERT OR REPLACE INTO Main ( " + fields2 + " )";
			if (!(rMain.isEOF())) {
				// copy clause and subclause in the requested direction when they differ
				if (!(RRough.getField("Clause").equals(rMain.getField("Clause"))) || !(RRough.getField("SubClause").equals(rMain.getField("SubClause")))) {
					if (direction.equals("fromMain")) {
						// store the Clause and subclause only
						RRough.getField("Clause").setValue(rMain.getField("Clause").getValue());
						RRough.getField("SubClause").setValue(rMain.getField("SubClause").getValue());
						values = DoCmd.joinArrayEscape(DoCmd.getValues(RRough.getFields()), ",", "'");
                 // The whole Rough row is rewritten, but only Clause and SubClause have changed.
                 CommentTool2.dbCon.executeSQL(query + " VALUES ( " + values + " )");
					}
					if (direction.equals("toMain")) {
						// store the Clause and subclause only
						rMain.getField("Clause").setValue(RRough.getField("Clause").getValue());
						rMain.getField("SubClause").setValue(RRough.getField("SubClause").getValue());
						values2 = DoCmd.joinArrayEscape(DoCmd.getValues(rMain.getFields()), ",", "'");
                 // The Main row is rewritten with Rough's Clause and SubClause and its other
                 // fields as they were.
                 CommentTool2.dbCon.executeSQL(query2 + " VALUES ( " + values2 + " )");
					}
				}
			}
			rMain.close();
			RRough.moveNext();
		}
	RRough.close();
}catch(Exception _e_){ Err.set(_e_, "cCopyClauseSubClause"); }
}
public void cmdTransferRecords() {try{
	int mCount = 0;
	int lineNumber = 0;
	String query = "";
	String fields = "";
	String values = "";
	String fileName = "";
	String currentName = "";
	Recordset rMain = null;
	Recordset RRough = null;
	Variant myProjectCycle = new Variant();
	String myProjectCycleTemp = "";
	
	// myProjectCycle tracks the batch cycle: "Empty" before any row, then a cycle prefix, "Blank"
	// for rows without a MyProjectCommentNo, or "Error" once rows disagree.
	myProjectCycle.set("Empty");
		// Show the wait cursor
	setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
	// New numbers continue from Main's highest CommentID; with 50 the highest, the first
	// transferred comment gets 51.
	mCount = cMaxCommentID("Main");
	RRough = CommentTool2.dbCon.openRecordset("SELECT * FROM Rough", 1, 0);
	ProgressBar pbar = new ProgressBar();
	pbar.setMaximum(RRough.getRecordCount());
	while (!(RRough.isEOF())) {
		lineNumber++;
		pbar.updateBar(lineNumber);
		// look up the comment ID in the main data table
		query = "SELECT * FROM Main " + "WHERE CommentID = " + quoteText(RRough.getField("CommentID").getValue());
		rMain = CommentTool2.dbCon.openRecordset(query, 1, 0);
       fields = DoCmd.getFields(rMain.getFields());
        query = "INSERT OR REPLACE INTO Main ( " + fields + " )";
		// assign the next comment #  to the main table
		rMain.getField("CommentID").setValue(new Variant(++mCount));
		// Move the comment data from the rough table to the main table
		rMain.getField("CommenterName").setValue(RRough.getField("CommenterName").getValue());
		rMain.getField("CommenterEmail").setValue(RRough.getField("CommenterEmail").getValue());
		rMain.getField("CommenterPhone").setValue(RRough.getField("CommenterPhone").getValue());
		rMain.getField("CommenterFax").setValue(RRough.getField("CommenterFax").getValue());
		rMain.getField("CommenterCo").setValue(RRough.getField("CommenterCo").getValue());
		rMain.getField("Clause").setValue(RRough.getField("Clause").getValue());
		rMain.getField("SubClause").setValue(RRough.getField("SubClause").getValue());
		rMain.getField("Page").setValue(RRough.getField("Page").getValue());
		rMain.getField("Line").setValue(RRough.getField("Line").getValue());
		rMain.getField("CommentType").setValue(RRough.getField("CommentType").getValue());
		rMain.getField("Comment").setValue(RRough.getField("Comment").getValue());
		rMain.getField("SuggestedRemedy").setValue(RRough.getField("SuggestedRemedy").getValue());
		rMain.getField("Response").setValue(RRough.getField("Response").getValue());
		rMain.getField("CommentStatus").setValue(RRough.getField("CommentStatus").getValue());
		rMain.getField("ResponseStatus").setValue(RRough.getField("ResponseStatus").getValue());
		rMain.getField("Topic").setValue(RRough.getField("Topic").getValue());
		rMain.getField("CreateDate").setValue(RRough.getField("CreateDate").getValue());
		rMain.getField("LastModDate").setValue(RRough.getField("LastModDate").getValue());
		rMain.getField("DispatchDate").setValue(RRough.getField("DispatchDate").getValue());
		rMain.getField("WrittenDate").setValue(RRough.getField("WrittenDate").getValue());
		rMain.getField("Accept_RejectDate").setValue(RRough.getField("Accept_RejectDate").getValue());
		rMain.getField("Closed_UnsatisfDate").setValue(RRough.getField("Closed_UnsatisfDate").getValue());
		rMain.getField("VoterStatus").setValue(RRough.getField("VoterStatus").getValue());
		rMain.getField("Implemented").setValue(RRough.getField("Implemented").getValue());
		rMain.getField("MyProjectCommentNo").setValue(RRough.getField("MyProjectCommentNo").getValue());
				// Only rows with a MyProjectCommentNo contribute a cycle prefix.
				if (!(RRough.getField("MyProjectCommentNo").getValue().toString().isEmpty())) {
			//At this point we have a myProject Comment.
			//Assess the balloting stage.  We need to use this because the
			//balloting cycle designator is not included in the Balloting stage.
			myProjectCycleTemp = RRough.getField("MyProjectCommentNo").getValue().toString();
			// Trailing characters are removed until no "-" remains. For "D2-15": "D2-1", then
			// "D2-", then "D2".
			while(Strings.find(1, myProjectCycleTemp, "-") != 0) {
				myProjectCycleTemp = Strings.left(myProjectCycleTemp, Strings.len(myProjectCycleTemp) - 1);
			}
			// The first row fixes the expected cycle for the rest of the batch.
			if (myProjectCycle.toString().equals("Empty")) {
				//Initializing
				myProjectCycle.set(myProjectCycleTemp);
			} else {
				//Check for Mixed cycles A sheet can't mix cycles
				if (!(myProjectCycle.toString().equals(myProjectCycleTemp))) {
					// A row whose prefix differs from the first row's marks the whole batch
					// "Error".
					myProjectCycle.set("Error");
				}
			}
		} else {
			//The comment does not have a myProject comment number, so check to ensure none of other comments do
			if (myProjectCycle.toString().equals("Empty")) {
				// A batch that starts with an unnumbered row is treated as "Blank".
				myProjectCycle.set("Blank");
			} else {
				//Check for Mixed type sheet  A sheet can't mix Blank with other cycles or numbers
				if (!(myProjectCycle.toString().equals("Blank"))) {
					// Any numbered row mixed with unnumbered ones turns the state into "Error".
					myProjectCycle.set("Error");
				}
			}
		}
			values = DoCmd.joinArrayEscape(DoCmd.getValues(rMain.getFields()), ",", "'");
             CommentTool2.dbCon.executeSQL(query + " VALUES ( " + values + " )");
		rMain.close();
		// delete the record from the rough table
		RRough.delete();
		RRough.moveNext();
	}
	RRough.close();
	// update the global with the next comment id
	CommentTool2.dbCon.executeSQL("UPDATE IndexTable SET " + "OldCommentID = " + "'" + mCount + "'" + ", " + "NextCommentID = " + "'" + (mCount + 1) + "'" + ";");
	//Set the ballot stage corresponding to the content of data imported
	Common_utilities.cSetBallotingStage(myProjectCycle);
	FileOpen.MsgLog("All records merged into Main table");
	setCursor(null);
	pbar.close();
	// setup the project and draft identifiers
	fileName = Common_utilities.pDataFile(CommentTool2.getfInput().DataFile.getText());
	// The directory is dropped, leaving the text after the last platform file separator.
	fileName = Strings.right(fileName, Strings.len(fileName) - Strings.findReverse(fileName, System.getProperty("file.separator"), -1, false));
	currentName = Common_utilities.cGetProjectDraftTitle();
	// Only an unset title (empty, a single space, or starting with "New ") leads to the prompt
	// below.
	if (currentName.equals("") || currentName.equals(" ") || Strings.left(currentName, 4).equals("New ")) {
		if (Strings.len(currentName) > 5) {
			currentName = Strings.right(currentName, Strings.len(currentName) - 4);
		}
		// No prompt is shown when the trimmed title already equals the file name.
		if (!(currentName.equals(fileName))) {
			// 36 = Yes/No buttons with question icon, 6 = Yes
			if (VbDialog.MsgBox("The project name has not been configured - do you want to set it to the file name ?", 36, "No project name") == 6) {
				Common_utilities.cSetProjectDraftTitle("File", fileName);
				Common_utilities.cUpdateForms();
			}
		}
	}
	// Refreshes the form after the transfer.
	Form_Update(0);
	return;
}catch(Exception _e_){ setCursor(null);
	Err.set(_e_, "cmdTransferRecords"); }
}
/**
* Fills the blank date fields and the voter status of a Rough record
* from the Main record with the same comment ID.
*/
private Variant cPreserveDates(Recordset RRough) {
	Variant cPreserveDates = new Variant();try{
	Recordset rMain = null;
	String query = "";
	// verify a comment ID exists
	if (RRough.getField("CommentID") == null) {
		FileOpen.MsgLog("Error - Blank CommentID field.");
	}
	// look up the comment ID in the main data table
	query = "SELECT CommentID, CreateDate, LastModDate, DispatchDate, WrittenDate, Accept_RejectDate, Closed_UnsatisfDate, VoterStatus FROM Main " + "WHERE CommentID = " + quoteText(RRough.getField("CommentID").getValue());
	rMain = CommentTool2.dbCon.openRecordset(query, 3, 0);
	// When Main has no row with this CommentID, the Rough record is left unchanged.
	if (!(rMain.isEOF())) {
		// Each date is copied only when the Rough value is blank, so dates already present in
		// Rough take priority over Main's.
		if (Common_utilities.cIsBlank(RRough.getField("CreateDate").getValue())) {
			RRough.getField("CreateDate").setValue(rMain.getField("CreateDate").getValue());
		}
		if (Common_utilities.cIsBlank(RRough.getField("LastModDate").getValue())) {
			RRough.getField("LastModDate").setValue(rMain.getField("LastModDate").getValue());
		}
	if (Common_utilities.cIsBlank(RRough.getField("DispatchDate").getValue())) {
			RRough.getField("DispatchDate").setValue(rMain.getField("DispatchDate").getValue());
		}
		if (Common_utilities.cIsBlank(RRough.getField("WrittenDate").getValue())) {
			RRough.getField("WrittenDate").setValue(rMain.getField("WrittenDate").getValue());
		}
		if (Common_utilities.cIsBlank(RRough.getField("Accept_RejectDate").getValue())) {
			RRough.getField("Accept_RejectDate").setValue(rMain.getField("Accept_RejectDate").getValue());
		}
		if (Common_utilities.cIsBlank(RRough.getField("Closed_UnsatisfDate").getValue())) {
			RRough.getField("Closed_UnsatisfDate").setValue(rMain.getField("Closed_UnsatisfDate").getValue());
		}
		// An empty voter status is copied from Main when Main has one; when both are empty,
		// cUpdateVoterStatusOneRecordOnly is asked to set it for this record.
		if (RRough.getField("VoterStatus").getValue().toString().isEmpty()) {
			if (rMain.getField("VoterStatus").getValue().toString().isEmpty()) {
				cUpdateVoterStatusOneRecordOnly(CommentTool2.dbCon, RRough);
			} else {
				RRough.getField("VoterStatus").setValue(rMain.getField("VoterStatus").getValue());
			}
		}
	}
	rMain.close();
	}catch(Exception _e_){ Err.set(_e_, "cPreserveDates"); }
	return cPreserveDates;
}
/**
* The highest CommentID in the table, or 0 when it has none.
*/
private static int cMaxCommentID(String table) {
	Recordset rst = CommentTool2.dbCon.openRecordset("SELECT ifnull(max(CommentID), 0) AS MaxID FROM " + table, 1, 0);
	int maxID = rst.getField("MaxID").getValue().toInt();
	rst.close();
	return maxID;
}
/**
* Returns the value as a double-quoted SQL literal, doubling embedded quotes.
*/
private static String quoteText(Object value) {
	// He said "hi" becomes "He said ""hi""". A null value becomes the quoted text "null", because
	// String.valueOf turns null into "null".
	return "\"" + String.valueOf(value).replace("\"", "\"\"") + "\"";
}
private void cmdClearMyProjectCommentXLSTable_Click() {try{
	// The table is cleared before cLockBadButtons runs, so the button states reflect the emptied
	// table.
	Common_utilities.cClearTable("CommentsMyProjectXls");
	cLockBadButtons();
	FileOpen.MsgLog("MyProject comment XLS Table is Cleared");
	}catch(Exception _e_){ Err.set(_e_, "cmdClearMyProjectCommentXLSTable_Click"); }
}
}
