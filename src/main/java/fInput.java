/*
 * Declares a form built on the diamondedge.vb control classes: a set of command buttons, one text
 * box, one check box, titled panels, labels and line shapes. Every control is created by a field
 * initializer, so each form instance gets its own controls during construction. All control fields
 * are public, so code outside the class can read or reassign them directly. The class also
 * implements TextListener and ActionListener, so an instance can be registered on its own controls
 * to receive text and action events. Two private integers name error numbers so code can compare
 * against names instead of raw numbers.
 */
import diamondedge.vb.CheckBox;
import diamondedge.vb.CommandButton;
import diamondedge.vb.JForm;
import diamondedge.vb.Line;
import diamondedge.vb.TextBox;
import diamondedge.vb.TitledPanel;
import diamondedge.vb.VbLabel;
import java.awt.event.ActionListener;
import java.awt.event.TextListener;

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
}
