/*
 * Builds a fixed-layout utilities form. Three data-bound subforms show the Globals and ClauseList
 * tables, a Save button writes their edits back through Common_utilities, and the other buttons
 * export or import tables as CSV files or clear and renumber data. initialize lays out the
 * controls once, registers the form as listener on its buttons, then runs Form_Update. Form_Update
 * enables controls by balloting stage and single-editor setting and binds the subforms to their
 * queries. actionPerformed routes each click to a private handler. Import, clear and renumber
 * buttons start disabled and are toggled by two unlock buttons.
 */
import diamondedge.ado.Recordset;
import diamondedge.util.Err;
import diamondedge.util.Strings;
import diamondedge.util.Variant;
import diamondedge.vb.CommandButton;
import diamondedge.vb.JForm;
import diamondedge.vb.Line;
import diamondedge.vb.Screen;
import diamondedge.vb.TitledPanel;
import diamondedge.vb.VbDialog;
import diamondedge.vb.VbLabel;

import java.awt.Color;
import java.awt.Font;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

/**
 * The form is its own ActionListener: enableEvents registers it on each button and actionPerformed
 * tells the buttons apart by reference, so a button that should respond must appear in both
 * places.
 */
public class fProjectConfig extends JForm implements ActionListener 
{
	public CommandButton cmdExportMainTable = new CommandButton();
	/**
	 * The titled panels Label110, Label109 and Label126 only frame groups of controls; the
	 * subforms and buttons are added separately at coordinates that fall inside each frame.
	 */
	public TitledPanel Label126 = new TitledPanel();
	public CommandButton exitfUtilities = new CommandButton();
	public Line Line140 = new Line();
	public CommandButton cmdUnlockDangerousButtons = new CommandButton();
	public Line Line141 = new Line();
	public CommandButton cmdExportIndexTable = new CommandButton();
	public VbLabel Label5 = new VbLabel();
	public CommandButton cmdClearMainTable = new CommandButton();
	/**
	 * Form_Update looks up this subform's children by the names Stage, Cycle, MyProjectOutput and
	 * AskCommenterSatisfied, and SaveButton_Click reads its Stage, MyProjectOutput and
	 * AskCommenterSatisfied fields, so those names must stay in step with ctlfStageCycle.
	 */
	public ctlfStageCycle StageCycleSubForm = new ctlfStageCycle();
	public CommandButton cmdRenumberSequentially = new CommandButton();
	public CommandButton cmdImportGlobalsTable = new CommandButton();
	public Line Line142 = new Line();
	public CommandButton cmdExportAllProject = new CommandButton();
	public Line Line143 = new Line();
	public Line Line121 = new Line();
	public Line Line144 = new Line();
	/**
	 * Toggles the five import buttons; like cmdUnlockDangerousButtons it is enabled at setup and
	 * never disabled by this form, so the locked buttons can always be reached through it.
	 */
	public CommandButton cmdUnlockImportButtons = new CommandButton();
	public Line Line122 = new Line();
	public TitledPanel Label109 = new TitledPanel();
	public CommandButton cmdClearProjectData = new CommandButton();
	public Line Line123 = new Line();
	/**
	 * Bound to SELECT * FROM Globals in Form_Update and after a save; its ProjectDraft, Title,
	 * SingleEditorNoCheck, ReportTopLeft and ReportTopRight fields are the values SaveButton_Click
	 * writes back.
	 */
	public ctlfGlobals GlobalSubForm = new ctlfGlobals();
	public Line Line124 = new Line();
	public CommandButton cmdImportMainTable = new CommandButton();
	public CommandButton cmdImportClauseListTable = new CommandButton();
	public CommandButton cmdImportIndexTable = new CommandButton();
	public Line Line139 = new Line();
	public CommandButton cmdImportAllProject = new CommandButton();
	public TitledPanel Label110 = new TitledPanel();
	/**
	 * Bound to the ClauseList table; Form_Update disables its navigation and editing controls and
	 * hides its NumberEditors count in single-editor mode.
	 */
	public ctlfClauseList ClauseListSubForm = new ctlfClauseList();
	public CommandButton cmdExportGlobalsTable = new CommandButton();
	/**
	 * Only this button writes edits back; exitfUtilities hides the form without saving, as Label5
	 * tells the user.
	 */
	public CommandButton SaveButton = new CommandButton();
	public CommandButton cmdExportClauseListTable = new CommandButton();
	
	/**
	 * The initialized flag makes every call after the first return at once, so the layout, the
	 * listener registration and the first Form_Update happen only once per instance.
	 */
	public void initialize()
	{
		if( initialized )
			return;

		// Any exception while building the layout is recorded through Err.set instead of
		// propagating, and the steps after the catch still run.
		try
		{
			// With a null layout every control is placed only by its own setLocation and setSize,
			// so the absolute coordinates below decide the whole arrangement inside the 630 by 620
			// form.
			setLayout( null );
			setName( "fProjectConfig" );
			setTitle( "Utilities" );
			setFocusTraversalPolicy( TAB_ORDER_FOCUS_TRAVERSAL_POLICY );
			setFormLocation( 65, 84 );
			setSize( 630, 620 );
			setFormSize( 630, 620 );
			setBackground( new java.awt.Color( 52479 ) );
			
			Label110.setName( "Label110" );
			add( Label110 );
			Label110.setVisible( true );
			Label110.setTitle( "Global settings:" );
			Label110.setForeground( Color.black );
			Label110.setOpaque( false );
			Label110.setLocation( 10, 5 );
			Label110.setSize( 340, 217 );
			Label110.setFont( new java.awt.Font( "SansSerif", Font.PLAIN, 10 ) );

			GlobalSubForm.setName( "GlobalSubForm" );
			add( GlobalSubForm );
			// Each subform is initialized right after being added and before it is shown, so it is
			// set up before Form_Update later looks up its children by name.
			GlobalSubForm.initialize();
			GlobalSubForm.setVisible( true );
			GlobalSubForm.setEnabled( true );
			GlobalSubForm.setRequestFocusEnabled( true );
			GlobalSubForm.setLocation( 15, 19 );
			GlobalSubForm.setSize( 326, 199 );

			SaveButton.setName( "SaveButton" );
			add( SaveButton );
			SaveButton.setVisible( true );
			SaveButton.setEnabled( true );
			SaveButton.setRequestFocusEnabled( true );
			// Tab order numbers run from 23 to 39 across the buttons: exports, the import unlock,
			// imports, the reset unlock, the reset buttons and exit, with this Save button last at
			// 39.
			SaveButton.setTabOrder( 39 );
			SaveButton.setText( "Update Now" );
			SaveButton.setForeground( new Color( 39168 ) );
			SaveButton.setDefaultButton( false );
			SaveButton.setLocation( 446, 13 );
			SaveButton.setSize( 100, 40 );
			SaveButton.setFont( new java.awt.Font( "SansSerif", Font.BOLD, 12 ) );

			Label5.setName( "Label5" );
			add( Label5 );
			Label5.setVisible( true );
			Label5.setText( "Exiting will NOT update fields." );
			Label5.setForeground( SystemColor.controlText );
			Label5.setOutline3D( false );
			Label5.setOutlined( false );
			Label5.setOpaque( false );
			Label5.setHorizontalAlignment( 2 );
			Label5.setLocation( 418, 60 );
			Label5.setSize( 167, 15 );
			Label5.setFont( new java.awt.Font( "SansSerif", Font.PLAIN, 10 ) );

			StageCycleSubForm.setName( "StageCycleSubForm" );
			add( StageCycleSubForm );
			StageCycleSubForm.initialize();
			StageCycleSubForm.setVisible( true );
			StageCycleSubForm.setEnabled( true );
			StageCycleSubForm.setRequestFocusEnabled( true );
			StageCycleSubForm.setLocation( 360, 90 );
			StageCycleSubForm.setSize( 261, 130 );

			Label109.setName( "Label109" );
			add( Label109 );
			Label109.setVisible( true );
			Label109.setTitle( "Clause/Annex/Subclause allocation:" );
			Label109.setForeground( Color.black );
			Label109.setOpaque( false );
			Label109.setLocation( 10, 226 );
			Label109.setSize( 612, 193 );
			Label109.setFont( new java.awt.Font( "SansSerif", Font.PLAIN, 10 ) );

			ClauseListSubForm.setName( "ClauseListSubForm" );
			add( ClauseListSubForm );
			ClauseListSubForm.initialize();
			ClauseListSubForm.setVisible( true );
			ClauseListSubForm.setEnabled( true );
			ClauseListSubForm.setRequestFocusEnabled( true );
			ClauseListSubForm.setLocation( 14, 239 );
			ClauseListSubForm.setSize( 602, 168 );

			Label126.setName( "Label126" );
			add( Label126 );
			Label126.setVisible( true );
			Label126.setTitle( "Table management:" );
			Label126.setForeground( Color.black );
			Label126.setOpaque( false );
			Label126.setLocation( 10, 423 );
			Label126.setSize( 612, 152 );
			Label126.setFont( new java.awt.Font( "SansSerif", Font.PLAIN, 10 ) );

			cmdExportAllProject.setName( "cmdExportAllProject" );
			add( cmdExportAllProject );
			cmdExportAllProject.setVisible( true );
			cmdExportAllProject.setEnabled( true );
			cmdExportAllProject.setRequestFocusEnabled( true );
			cmdExportAllProject.setTabOrder( 23 );
			cmdExportAllProject.setText( "Export all" );
			cmdExportAllProject.setDefaultButton( false );
			cmdExportAllProject.setLocation( 26, 444 );
			cmdExportAllProject.setSize( 71, 22 );
			cmdExportAllProject.setFont( new java.awt.Font( "SansSerif", Font.PLAIN, 10 ) );

			cmdExportMainTable.setName( "cmdExportMainTable" );
			add( cmdExportMainTable );
			cmdExportMainTable.setVisible( true );
			cmdExportMainTable.setEnabled( true );
			cmdExportMainTable.setRequestFocusEnabled( true );
			cmdExportMainTable.setTabOrder( 24 );
			cmdExportMainTable.setText( "Export main table" );
			cmdExportMainTable.setDefaultButton( false );
			cmdExportMainTable.setLocation( 52, 468 );
			cmdExportMainTable.setSize( 120, 22 );
			cmdExportMainTable.setFont( new java.awt.Font( "SansSerif", Font.PLAIN, 10 ) );

			cmdExportClauseListTable.setName( "cmdExportClauseListTable" );
			add( cmdExportClauseListTable );
			cmdExportClauseListTable.setVisible( true );
			cmdExportClauseListTable.setEnabled( true );
			cmdExportClauseListTable.setRequestFocusEnabled( true );
			cmdExportClauseListTable.setTabOrder( 25 );
			cmdExportClauseListTable.setText( "Export clause list" );
			cmdExportClauseListTable.setDefaultButton( false );
			cmdExportClauseListTable.setLocation( 52, 493 );
			cmdExportClauseListTable.setSize( 120, 22 );
			cmdExportClauseListTable.setFont( new java.awt.Font( "SansSerif", Font.PLAIN, 10 ) );

			cmdExportGlobalsTable.setName( "cmdExportGlobalsTable" );
			add( cmdExportGlobalsTable );
			cmdExportGlobalsTable.setVisible( true );
			cmdExportGlobalsTable.setEnabled( true );
			cmdExportGlobalsTable.setRequestFocusEnabled( true );
			cmdExportGlobalsTable.setTabOrder( 26 );
			cmdExportGlobalsTable.setText( "Export global settings" );
			cmdExportGlobalsTable.setDefaultButton( false );
			cmdExportGlobalsTable.setLocation( 52, 518 );
			cmdExportGlobalsTable.setSize( 120, 22 );
			cmdExportGlobalsTable.setFont( new java.awt.Font( "SansSerif", Font.PLAIN, 10 ) );

			cmdExportIndexTable.setName( "cmdExportIndexTable" );
			add( cmdExportIndexTable );
			cmdExportIndexTable.setVisible( true );
			cmdExportIndexTable.setEnabled( true );
			cmdExportIndexTable.setRequestFocusEnabled( true );
			cmdExportIndexTable.setTabOrder( 27 );
			cmdExportIndexTable.setText( "Export Index values" );
			cmdExportIndexTable.setDefaultButton( false );
			cmdExportIndexTable.setLocation( 52, 543 );
			cmdExportIndexTable.setSize( 120, 22 );
			cmdExportIndexTable.setFont( new java.awt.Font( "SansSerif", Font.PLAIN, 10 ) );

			cmdUnlockImportButtons.setName( "cmdUnlockImportButtons" );
			add( cmdUnlockImportButtons );
			cmdUnlockImportButtons.setVisible( true );
			cmdUnlockImportButtons.setEnabled( true );
			cmdUnlockImportButtons.setRequestFocusEnabled( true );
			cmdUnlockImportButtons.setTabOrder( 28 );
			// HTML text lets Swing wrap the long caption over several lines inside the tall,
			// narrow 76 by 120 button.
			cmdUnlockImportButtons.setText( "<html>Unlock Dangerous Import Buttons<html>" );
			cmdUnlockImportButtons.setDefaultButton( false );
			cmdUnlockImportButtons.setLocation( 195, 444 );
			cmdUnlockImportButtons.setSize( 76, 120 );
			cmdUnlockImportButtons.setFont( new java.awt.Font( "SansSerif", Font.ITALIC, 10 ) );

			cmdImportAllProject.setName( "cmdImportAllProject" );
			add( cmdImportAllProject );
			cmdImportAllProject.setVisible( true );
			// Import buttons start disabled. Only cmdUnlockImportButtons turns them on, and
			// Form_Update and LockBadButtons turn them off again.
			cmdImportAllProject.setEnabled( false );
			cmdImportAllProject.setRequestFocusEnabled( true );
			cmdImportAllProject.setTabOrder( 29 );
			cmdImportAllProject.setText( "<html>Import all</html>" );
			cmdImportAllProject.setDefaultButton( false );
			cmdImportAllProject.setLocation( 276, 444 );
			cmdImportAllProject.setSize( 71, 22 );
			cmdImportAllProject.setFont( new java.awt.Font( "SansSerif", Font.PLAIN, 10 ) );

			cmdImportMainTable.setName( "cmdImportMainTable" );
			add( cmdImportMainTable );
			cmdImportMainTable.setVisible( true );
			cmdImportMainTable.setEnabled( false );
			cmdImportMainTable.setRequestFocusEnabled( true );
			cmdImportMainTable.setTabOrder( 30 );
			cmdImportMainTable.setText( "<html>Import main table</html>" );
			cmdImportMainTable.setDefaultButton( false );
			cmdImportMainTable.setLocation( 302, 468 );
			cmdImportMainTable.setSize( 120, 22 );
			cmdImportMainTable.setFont( new java.awt.Font( "SansSerif", Font.PLAIN, 10 ) );

			cmdImportClauseListTable.setName( "cmdImportClauseListTable" );
			add( cmdImportClauseListTable );
			cmdImportClauseListTable.setVisible( true );
			cmdImportClauseListTable.setEnabled( false );
			cmdImportClauseListTable.setRequestFocusEnabled( true );
			cmdImportClauseListTable.setTabOrder( 31 );
			cmdImportClauseListTable.setText( "<html>Import clause list</html>" );
			cmdImportClauseListTable.setDefaultButton( false );
			cmdImportClauseListTable.setLocation( 302, 493 );
			cmdImportClauseListTable.setSize( 120, 22 );
			cmdImportClauseListTable.setFont( new java.awt.Font( "SansSerif", Font.PLAIN, 10 ) );

			cmdImportGlobalsTable.setName( "cmdImportGlobalsTable" );
			add( cmdImportGlobalsTable );
			cmdImportGlobalsTable.setVisible( true );
			cmdImportGlobalsTable.setEnabled( false );
			cmdImportGlobalsTable.setRequestFocusEnabled( true );
			cmdImportGlobalsTable.setTabOrder( 32 );
			cmdImportGlobalsTable.setText( "<html>Import global settings</html>" );
			cmdImportGlobalsTable.setDefaultButton( false );
			cmdImportGlobalsTable.setLocation( 302, 518 );
			cmdImportGlobalsTable.setSize( 120, 22 );
			cmdImportGlobalsTable.setFont( new java.awt.Font( "SansSerif", Font.PLAIN, 10 ) );

			cmdImportIndexTable.setName( "cmdImportIndexTable" );
			add( cmdImportIndexTable );
			cmdImportIndexTable.setVisible( true );
			cmdImportIndexTable.setEnabled( false );
			cmdImportIndexTable.setRequestFocusEnabled( true );
			cmdImportIndexTable.setTabOrder( 33 );
			cmdImportIndexTable.setText( "<html>Import index values</html>" );
			cmdImportIndexTable.setDefaultButton( false );
			cmdImportIndexTable.setLocation( 302, 543 );
			cmdImportIndexTable.setSize( 120, 22 );
			cmdImportIndexTable.setFont( new java.awt.Font( "SansSerif", Font.PLAIN, 10 ) );

			cmdUnlockDangerousButtons.setName( "cmdUnlockDangerousButtons" );
			add( cmdUnlockDangerousButtons );
			cmdUnlockDangerousButtons.setVisible( true );
			cmdUnlockDangerousButtons.setEnabled( true );
			cmdUnlockDangerousButtons.setRequestFocusEnabled( true );
			cmdUnlockDangerousButtons.setTabOrder( 34 );
			cmdUnlockDangerousButtons.setText( "<html>Unlock Dangerous Reset Buttons</html>" );
			cmdUnlockDangerousButtons.setDefaultButton( false );
			cmdUnlockDangerousButtons.setLocation( 452, 444 );
			cmdUnlockDangerousButtons.setSize( 76, 120 );
			cmdUnlockDangerousButtons.setFont( new java.awt.Font( "SansSerif", Font.ITALIC, 10 ) );

			cmdClearProjectData.setName( "cmdClearProjectData" );
			add( cmdClearProjectData );
			cmdClearProjectData.setVisible( true );
			// The two clear buttons and the renumber button also start disabled and are enabled
			// only by toggling cmdUnlockDangerousButtons.
			cmdClearProjectData.setEnabled( false );
			cmdClearProjectData.setRequestFocusEnabled( true );
			cmdClearProjectData.setTabOrder( 35 );
			cmdClearProjectData.setText( "<html>Clear ALL Project Data</html>" );
			cmdClearProjectData.setDefaultButton( false );
			cmdClearProjectData.setLocation( 534, 444 );
			cmdClearProjectData.setSize( 70, 45 );
			cmdClearProjectData.setFont( new java.awt.Font( "SansSerif", Font.PLAIN, 10 ) );

			cmdClearMainTable.setName( "cmdClearMainTable" );
			add( cmdClearMainTable );
			cmdClearMainTable.setVisible( true );
			cmdClearMainTable.setEnabled( false );
			cmdClearMainTable.setRequestFocusEnabled( true );
			cmdClearMainTable.setTabOrder( 36 );
			cmdClearMainTable.setText( "<html>Clear Main Table</html>" );
			cmdClearMainTable.setDefaultButton( false );
			cmdClearMainTable.setLocation( 534, 493 );
			cmdClearMainTable.setSize( 70, 34 );
			cmdClearMainTable.setFont( new java.awt.Font( "SansSerif", Font.PLAIN, 10 ) );

			cmdRenumberSequentially.setName( "cmdRenumberSequentially" );
			add( cmdRenumberSequentially );
			cmdRenumberSequentially.setVisible( true );
			cmdRenumberSequentially.setEnabled( false );
			cmdRenumberSequentially.setRequestFocusEnabled( true );
			cmdRenumberSequentially.setTabOrder( 37 );
			cmdRenumberSequentially.setText( "<html>Renumber Sequentially</html>" );
			cmdRenumberSequentially.setDefaultButton( false );
			cmdRenumberSequentially.setLocation( 534, 531 );
			cmdRenumberSequentially.setSize( 70, 34 );
			cmdRenumberSequentially.setFont( new java.awt.Font( "SansSerif", Font.PLAIN, 10 ) );

			exitfUtilities.setName( "exitfUtilities" );
			add( exitfUtilities );
			exitfUtilities.setVisible( true );
			exitfUtilities.setEnabled( true );
			exitfUtilities.setRequestFocusEnabled( true );
			exitfUtilities.setTabOrder( 38 );
			exitfUtilities.setText( "Return to Start menu" );
			exitfUtilities.setDefaultButton( false );
			exitfUtilities.setLocation( 191, 585 );
			exitfUtilities.setSize( 220, 23 );
			exitfUtilities.setFont( new java.awt.Font( "SansSerif", Font.PLAIN, 10 ) );
			} catch( Exception e )
		{
			Err.set( e, "fProjectConfig" );
		}


		// Listeners are attached only when the form has not been unloaded; otherwise the buttons
		// are shown but clicks reach no handler.
		if( !unloaded )
			enableEvents();

		// The base class initialization runs only after every control has been added and wired.
		super.initialize();

		initialized = true;

		// Form_Update runs last so the subforms' children exist when it sets their state from the
		// stored settings; its Cancel argument is 0 here.
		Form_Update(0);
	}

  /**
   * Brings the form in line with stored settings. It relocks the clear and import buttons, sets
   * the stage controls from the balloting stage string, switches clause-list editing on or off
   * from the single-editor flag, and shows the editor count. It then rebinds all three subforms so
   * they reload from the database. An exception skips the remaining steps and is recorded with
   * Err.set.
   */
  public void Form_Update(int Cancel)
  {
 	try
 	{
	  // Relocking here means the import and clear buttons are disabled again whenever the form is
	  // refreshed, whatever the unlock toggles had done before.
	  CommentTool2.getfProjectConfig().cmdClearMainTable.setEnabled(false);
	  CommentTool2.getfProjectConfig().cmdClearProjectData.setEnabled(false);
	  CommentTool2.getfProjectConfig().cmdImportAllProject.setEnabled(false);
	  CommentTool2.getfProjectConfig().cmdImportMainTable.setEnabled(false);
	  CommentTool2.getfProjectConfig().cmdImportClauseListTable.setEnabled(false);
	  CommentTool2.getfProjectConfig().cmdImportGlobalsTable.setEnabled(false);
	  CommentTool2.getfProjectConfig().cmdImportIndexTable.setEnabled(false);
	  CommentTool2.getfProjectConfig().StageCycleSubForm.getComponent("Stage").requestFocus();

	  // The cycle field is shown only when the stage mentions neither "Initial" nor "configure"
	  if((Strings.find(Common_utilities.cGetBallotingStage(),"Initial")==0) && (Strings.find(Common_utilities.cGetBallotingStage(),"configure")==0) )
	  {
			CommentTool2.getfProjectConfig().StageCycleSubForm.getComponent("Cycle").setVisible(true);
	  } else {
		  CommentTool2.getfProjectConfig().StageCycleSubForm.getComponent("Cycle").setVisible(false);
	  }
	  // A non-zero Strings.find result means the stage text contains the word. For example, a
	  // stage of "Sponsor ballot" enables MyProjectOutput, shows Cycle because neither "Initial"
	  // nor "configure" appears, and leaves AskCommenterSatisfied enabled because "Review" is
	  // absent.
	  if(Strings.find(Common_utilities.cGetBallotingStage(),"Sponsor") != 0)
	  {
		  CommentTool2.getfProjectConfig().StageCycleSubForm.getComponent("MyProjectOutput").setEnabled(true);
	  } else {
		  CommentTool2.getfProjectConfig().StageCycleSubForm.getComponent("MyProjectOutput").setEnabled (false);
	  }
	  // Note the reversed sense: a stage containing "Review" disables AskCommenterSatisfied, while
	  // "Sponsor" above enables its control.
	  if(Strings.find(Common_utilities.cGetBallotingStage(),"Review") != 0)
	  {
			CommentTool2.getfProjectConfig().StageCycleSubForm.getComponent("AskCommenterSatisfied").setEnabled(false);
	  } else {
		  CommentTool2.getfProjectConfig().StageCycleSubForm.getComponent("AskCommenterSatisfied").setEnabled(true);
	  }
	  // This focus request comes after the one for Stage above, so ClauseList is the control left
	  // holding the request.
	  CommentTool2.getfProjectConfig().ClauseListSubForm.getComponent("ClauseList").requestFocus();
	  // In single-editor mode the clause list becomes read-only. Navigation, add and delete, the
	  // Editor, Email, Owner and Chief fields and the list itself are disabled, the editor count
	  // is hidden, and the clause-list export button is disabled. The else branch restores each of
	  // these.
	  if(Common_utilities.cSingleEditorNoCheck())
	  {
			CommentTool2.getfProjectConfig().ClauseListSubForm.getComponent("cmdFirst").setEnabled(false);
		   CommentTool2.getfProjectConfig().ClauseListSubForm.getComponent("cmdLast").setEnabled(false);
		   CommentTool2.getfProjectConfig().ClauseListSubForm.getComponent("cmdNext").setEnabled(false);
		   CommentTool2.getfProjectConfig().ClauseListSubForm.getComponent("cmdPrevious").setEnabled(false);
		   CommentTool2.getfProjectConfig().ClauseListSubForm.getComponent("cmdAdd").setEnabled(false);
		   CommentTool2.getfProjectConfig().ClauseListSubForm.getComponent("cmdDelete").setEnabled(false);
			CommentTool2.getfProjectConfig().ClauseListSubForm.getComponent("Editor").setEnabled(false);
			CommentTool2.getfProjectConfig().ClauseListSubForm.getComponent("Email").setEnabled(false);
			// SaveButton_Click tests Owner's enabled state to decide whether to save clause-list
			// fields, so disabling it here also turns off those writes in single-editor mode.
			CommentTool2.getfProjectConfig().ClauseListSubForm.getComponent("Owner").setEnabled(false);
			CommentTool2.getfProjectConfig().ClauseListSubForm.getComponent("Chief").setEnabled(false);
		   CommentTool2.getfProjectConfig().ClauseListSubForm.getComponent("ClauseList").setEnabled(false);
		   CommentTool2.getfProjectConfig().ClauseListSubForm.getComponent("NumberEditors").setVisible(false);
		   CommentTool2.getfProjectConfig().cmdExportClauseListTable.setEnabled (false);
	  } else {
		   CommentTool2.getfProjectConfig().ClauseListSubForm.getComponent("cmdFirst").setEnabled(true);
		   CommentTool2.getfProjectConfig().ClauseListSubForm.getComponent("cmdLast").setEnabled(true);
		   CommentTool2.getfProjectConfig().ClauseListSubForm.getComponent("cmdNext").setEnabled(true);
		   CommentTool2.getfProjectConfig().ClauseListSubForm.getComponent("cmdPrevious").setEnabled(true);
		   CommentTool2.getfProjectConfig().ClauseListSubForm.getComponent("cmdAdd").setEnabled(true);
		   CommentTool2.getfProjectConfig().ClauseListSubForm.getComponent("cmdDelete").setEnabled(true);
			CommentTool2.getfProjectConfig().ClauseListSubForm.getComponent("Editor").setEnabled(true);
			CommentTool2.getfProjectConfig().ClauseListSubForm.getComponent("Email").setEnabled(true);
			CommentTool2.getfProjectConfig().ClauseListSubForm.getComponent("Owner").setEnabled(true);
			CommentTool2.getfProjectConfig().ClauseListSubForm.getComponent("Chief").setEnabled(true);
		   CommentTool2.getfProjectConfig().ClauseListSubForm.getComponent("ClauseList").setEnabled(true);
		   CommentTool2.getfProjectConfig().ClauseListSubForm.getComponent("NumberEditors").setVisible(true);
		   CommentTool2.getfProjectConfig().cmdExportClauseListTable.setEnabled(true);
	  }
	  // NumberEditors is filled even when it is hidden; prefixing the empty string turns the
	  // returned count into text.
	  CommentTool2.getfProjectConfig().ClauseListSubForm.NumberEditors.setText((""+Common_utilities.cGetNumEditors()));

	  // Resetting the record sources makes each subform run its query again, so it shows what is
	  // currently stored. The Globals and StageCycle subforms share the Globals table, and the
	  // clause list reads ClauseList.
	  CommentTool2.getfProjectConfig().GlobalSubForm.SetRecordSource("SELECT * FROM Globals");

	  CommentTool2.getfProjectConfig().StageCycleSubForm.SetRecordSource("SELECT * FROM Globals");

	  CommentTool2.getfProjectConfig().ClauseListSubForm.SetRecordSource("SELECT * FROM ClauseList");
 	}
 	catch( Exception e )
 	{
		Err.set( e, "Form_Update");
 	}
  }
 
  /**
   * Pushes each edited value through the matching Common_utilities setter, refreshes the forms
   * with cUpdateForms, rebinds the subforms, and logs a completion message. An exception stops the
   * sequence where it occurs and is recorded by Err.set. Setters already called keep their effect,
   * and the completion message is not logged.
   */
  private void SaveButton_Click()
  {
	
	try
	{
	  // The draft number and the title are passed together in one call.
	  Common_utilities.cSetProjectDraftTitle( CommentTool2.getfProjectConfig().GlobalSubForm.ProjectDraft.getText(),
	  		CommentTool2.getfProjectConfig().GlobalSubForm.Title.getText() );
	  Common_utilities.cSetSingleEditorNoCheck( CommentTool2.getfProjectConfig().GlobalSubForm.SingleEditorNoCheck.getText() );
	  Common_utilities.cSetReportTopLeft( CommentTool2.getfProjectConfig().GlobalSubForm.ReportTopLeft.getText() );
	  Common_utilities.cSetReportTopRight( CommentTool2.getfProjectConfig().GlobalSubForm.ReportTopRight.getText() );
	  Common_utilities.cSetStage(CommentTool2.getfProjectConfig().StageCycleSubForm.Stage.getText());
	
	  Common_utilities.cSetOutputFormat(CommentTool2.getfProjectConfig().StageCycleSubForm.MyProjectOutput.getText());
	
	  Common_utilities.cSetAskCommenterSatisfied(CommentTool2.getfProjectConfig().StageCycleSubForm.AskCommenterSatisfied.getText());
	
	  // Clause-list values are saved only when Owner is enabled, which Form_Update ties to
	  // single-editor mode being off. Each setter is keyed by the clause currently shown in
	  // ClauseList, so only that clause's owner, editor, email and chief change.
	  if(CommentTool2.getfProjectConfig().ClauseListSubForm.getComponent("Owner").isEnabled())
	  {
		   // Owner and Chief are read through getDataValue().toString(), while Editor and Email
		   // use getText().
		   Common_utilities.cSetOwner(CommentTool2.getfProjectConfig().ClauseListSubForm.Owner.getDataValue().toString(),
			 		CommentTool2.getfProjectConfig().ClauseListSubForm.ClauseList.getText());
		   Common_utilities.cSetEditor(CommentTool2.getfProjectConfig().ClauseListSubForm.Editor.getText(),
		       		CommentTool2.getfProjectConfig().ClauseListSubForm.ClauseList.getText());
			Common_utilities.cSetOwnerEmail(CommentTool2.getfProjectConfig().ClauseListSubForm.Email.getText(),
				 		CommentTool2.getfProjectConfig().ClauseListSubForm.ClauseList.getText());
		   Common_utilities.cSetChief(CommentTool2.getfProjectConfig().ClauseListSubForm.Chief.getDataValue().toString(),
		       		CommentTool2.getfProjectConfig().ClauseListSubForm.ClauseList.getText());
	  }

	  // cUpdateForms runs before the rebinding below, which then makes this form's subforms
	  // requery the saved values.
	  Common_utilities.cUpdateForms();

	  CommentTool2.getfProjectConfig().GlobalSubForm.SetRecordSource("SELECT * FROM Globals");

	  CommentTool2.getfProjectConfig().StageCycleSubForm.SetRecordSource("SELECT * FROM Globals");

	  CommentTool2.getfProjectConfig().ClauseListSubForm.SetRecordSource("SELECT * FROM ClauseList");

	  FileOpen.MsgLog("Update Complete!") ;
	}  
	catch (Exception e)
	{
		Err.set( e, "SaveButton_Click");
	}
  }
 
  /**
   * Disables all eight import, clear and renumber buttons and moves focus to Save. Both unlock
   * buttons stay enabled, so the next press of either re-enables its group. It is called after a
   * renumber and after a project reset.
   */
  private void LockBadButtons()
  {
	
	try
	{
		CommentTool2.getfProjectConfig().SaveButton.requestFocus();
		CommentTool2.getfProjectConfig().cmdClearMainTable.setEnabled (false);
		CommentTool2.getfProjectConfig().cmdClearProjectData.setEnabled (false);
	  CommentTool2.getfProjectConfig().cmdRenumberSequentially.setEnabled (false);
		CommentTool2.getfProjectConfig().cmdImportAllProject.setEnabled (false);
		CommentTool2.getfProjectConfig().cmdImportMainTable.setEnabled (false);
		CommentTool2.getfProjectConfig().cmdImportClauseListTable.setEnabled (false);
		CommentTool2.getfProjectConfig().cmdImportGlobalsTable.setEnabled (false);
		CommentTool2.getfProjectConfig().cmdImportIndexTable.setEnabled (false);
	}
	catch (Exception e)
	{
		Err.set( e, "LockBadButtons");
	}
  }
  /**
   * Replaces every row of the named table with the contents of a CSV file the user picks. The
   * steps run in a fixed order: confirm the overwrite, prompt for a file, check the path, and only
   * then delete and reload. Cancelling the warning, cancelling the dialog or naming a missing file
   * each return with the table untouched. Errors are recorded by Err.set and not rethrown.
   */
  private void importTable(String tableName)
  {
	
    String strFilter = "";
    String argDest = "import", strCR = "",filename="";
	try
	{
		 strCR="\r\n";
		 // The dialog's answer is compared with 6. Any other answer takes the else branch and
		 // returns, so only 6 goes on to the file prompt.
		 if(VbDialog.MsgBox("WARNING - You are about to overwrite all records in the "+tableName+" table"+strCR +strCR + "The "+tableName+" table will be cleared - all unsaved information will be lost"+strCR+strCR+"Do you wish to continue with import?"+strCR,20,tableName+" table about to be over writted")==6)
		 {
		 } else { 
			 return;
		 }
		 
		 // Before the file dialog opens, an information message names the table the chosen file
		 // should contain.
		 JOptionPane.showMessageDialog(Screen.getActiveControl(), "Please select file CSV containing " + tableName + " table");
		 
		 // The suggested name is the table name, then "_Table_", then the project file name with
		 // spaces replaced by underscores and ".csv" removed, then ".csv". For table Main and
		 // project file "Draft 3.csv" that gives "Main_Table_Draft_3.csv", the same name
		 // exportTable suggests.
		 filename= tableName + "_Table_" + Common_utilities.cReplaceAll( Common_utilities.cReplaceAll(new Variant(Common_utilities.cGetProjectFileName()), " ", "_"), ".csv", "" ) + ".csv" ;
		 strFilter = FileOpen.ahtAddFilterItem(strFilter, tableName+" Table CSV Files (*.csv)", new Variant("*.csv"));
		 argDest=filename;
		
		 // The chosen path replaces argDest; an empty string back from the dialog means nothing
		 // was chosen.
		 argDest = FileOpen.ahtCommonFileOpen(this, new Variant(true), strFilter, argDest, new Variant(4), new Variant().toString(), new Variant().toString(), 
			new Variant().toString(), new Variant().toInt(),  	new Variant().toBoolean());
		 if(argDest.equals(""))
		 {
			 JOptionPane.showMessageDialog(Screen.getActiveControl(), "A valid filename is required.");
			 return;
		 }
		 // An empty result from pDataFile is taken to mean the file is absent. This check comes
		 // before the delete, so a bad path never empties the table.
		 if(Common_utilities.pDataFile(argDest).equals("")) {
			 JOptionPane.showMessageDialog(Screen.getActiveControl(), "File does not exist.");
		   return;
		 }
		
		 // WHERE 1 holds for every row, so the whole table is emptied before the load. If
		 // TransferText then throws, the table stays empty and the exception goes to Err.set.
		 CommentTool2.dbCon.executeSQL( "DELETE FROM "+tableName+" WHERE 1") ;
		
		 // Loads the file with comma separators and double-quote text delimiters, using the saved
		 // import specification named after the table, e.g. "Main Import Specification".
		 DoCmd.TransferText(CommentTool2.dbCon, ',', '"',	"" + tableName + " Import Specification", tableName, argDest, false);
	}
	catch (Exception e)
	{
		Err.set( e, "importTable");
	}
  }
  
  /**
   * Writes the named table to a CSV file chosen in a save dialog, suggesting the same file name
   * importTable uses, then reports the chosen path. Unlike importTable it asks for no
   * confirmation, and an empty path from the dialog ends the export with a message.
   */
  private void exportTable(String tableName)
  {
	
    String argDest = "export", filename = "";
    String strFilter = "";
	try
	{
		 filename = tableName + "_Table_" + Common_utilities.cReplaceAll(
			 Common_utilities.cReplaceAll( new Variant(Common_utilities.cGetProjectFileName()), " ", "_"), ".csv", "") + ".csv" ;
		 strFilter = FileOpen.ahtAddFilterItem(strFilter, "CSV Files (*.csv)", new Variant("*.csv"));
		 // Passes the suggested file name and "csv" in the places importTable leaves blank. The
		 // starting argDest of "export" is replaced by the dialog's return value.
		 argDest = FileOpen.ahtCommonFileOpen(this, new Variant(false), strFilter, argDest, new Variant(3), "csv", filename,new Variant().toString(), new Variant().toInt(), new Variant().toBoolean());
		 if(argDest.equals(""))
		 {
			 JOptionPane.showMessageDialog(Screen.getActiveControl(), "A valid filename is required.");
			 return;
		 }
		 // Uses the export specification named after the table, e.g. "Globals Export
		 // Specification", with comma separators.
		 DoCmd.ExportText(',',
		    "" + tableName + " Export Specification", tableName, argDest, true); 
		 JOptionPane.showMessageDialog(Screen.getActiveControl(), "Export of " + tableName + " table in CSV format complete(" + argDest + ")");
	}
	catch (Exception e)
	{
		Err.set( e, "exportTable");
	}
  }
 
  /**
   * Each single-table export and import handler wraps one helper call in its own try. exportTable
   * and importTable already catch their own exceptions, so these outer catches only see failures
   * that escape the helper.
   */
  private void cmdExportMainTable_Click()
  {
	
	try
	{
	   exportTable( "Main" );
	}  
	catch (Exception e)
	{
		Err.set( e, "cmdExportMainTable_Click");
	}
  }
  /**
   * Logs the close and hides the form returned by CommentTool2.getfProjectConfig(). Nothing on
   * this form is saved here.
   */
  private void exitfUtilities_Click() {
	
	try
	{
		FileOpen.AppToLog("Closing fUtilities form");
		
		CommentTool2.getfProjectConfig().hideForm();
	} catch (Exception e) {
		// Unlike the other handlers, this records the error without a source name, shows its
		// description in a dialog and clears Err. Any exception from that dialog itself is
		// ignored.
		Err.set( e );
		try {
			JOptionPane.showMessageDialog( Screen.getActiveControl(), Err.getDescription() );
			Err.clear();
		} catch( Exception ex ) {
		
		}
	}
}
 
  /**
   * Each press flips the enabled state of the two clear buttons and the renumber button, so a
   * second press locks them again. Because they start disabled, the first press after setup or
   * after LockBadButtons enables all three.
   */
  private void cmdUnlockDangerousButtons_Click()
  {
	
	try
	{
	  CommentTool2.getfProjectConfig().cmdClearProjectData.setEnabled(!CommentTool2.getfProjectConfig().cmdClearProjectData.isEnabled());
	  CommentTool2.getfProjectConfig().cmdClearMainTable.setEnabled(!CommentTool2.getfProjectConfig().cmdClearMainTable.isEnabled());
	  CommentTool2.getfProjectConfig().cmdRenumberSequentially.setEnabled (!CommentTool2.getfProjectConfig().cmdRenumberSequentially.isEnabled());
	}  
	catch (Exception e)
	{
		Err.set( e, "cmdUnlockDangerousButtons_Click");
	}
  }
 
  private void cmdExportIndexTable_Click()
  {
	
	try
	{
	  exportTable( "IndexTable" );
	}  
	catch (Exception e)
	{
		Err.set( e, "cmdExportIndexTable_Click");
	}
  }
 
  /**
   * Asks for confirmation, then empties the Main table through Common_utilities.cClearTable. The
   * buttons stay unlocked afterwards.
   */
  private void cmdClearMainTable_Click()
  {
	
	try
	{
		 // Clear the main table only after the user confirms with OK
		 if(VbDialog.MsgBox("WARNING! This operation will delete all records in the main table",1,"cmdClearMainTable_Click")!=1)
		 {
			 return;
		 }
		 Common_utilities.cClearTable("Main");
	}  
	catch (Exception e)
	{
		Err.set( e, "cmdClearMainTable_Click");
	}
  }
 
  /**
   * Renumbers through Common_utilities, then relocks the dangerous and import buttons, so another
   * renumber or reset needs a fresh unlock press. If cRenumberSequentially throws, LockBadButtons
   * is skipped and the buttons stay as they were.
   */
  private void cmdRenumberSequentially_Click()
  {
	
	try
	{
		Common_utilities.cRenumberSequentially();
		LockBadButtons();
	}  
	catch (Exception e)
	{
		Err.set( e, "cmdRenumberSequentially_Click");
	}
  }
 
  private void cmdImportGlobalsTable_Click()
  {
	
	try
	{
	 importTable( "Globals" );
	}  
	catch (Exception e)
	{
		Err.set( e, "cmdImportGlobalsTable_Click");
	}
  }
 
  /**
   * Exports Main, then ClauseList unless single-editor mode is set, then Globals and IndexTable,
   * each through its own save dialog. Each helper records its own errors, so one export failing or
   * being cancelled does not stop the next. Skipping ClauseList matches Form_Update disabling that
   * export button in the same mode.
   */
  private void cmdExportAllProject_Click()
  {
	
	try
	{
	  cmdExportMainTable_Click();
	  if (!Common_utilities.cSingleEditorNoCheck()) {
	    cmdExportClauseListTable_Click();
	  }
	  cmdExportGlobalsTable_Click();
	  cmdExportIndexTable_Click();
	}  
	catch (Exception e)
	{
		Err.set( e, "cmdExportAllProject_Click");
	}
  }
 
  /**
   * Flips all five import buttons together. They start disabled, and Form_Update and
   * LockBadButtons both turn them off, so one press after either enables all five.
   */
  private void cmdUnlockImportButtons_Click()
  {
	
	try
	{
	  CommentTool2.getfProjectConfig().cmdImportAllProject.setEnabled(!CommentTool2.getfProjectConfig().cmdImportAllProject.isEnabled());
	  CommentTool2.getfProjectConfig().cmdImportMainTable.setEnabled (!CommentTool2.getfProjectConfig().cmdImportMainTable.isEnabled());
	  CommentTool2.getfProjectConfig().cmdImportClauseListTable.setEnabled(!CommentTool2.getfProjectConfig().cmdImportClauseListTable.isEnabled());
	  CommentTool2.getfProjectConfig().cmdImportGlobalsTable.setEnabled(!CommentTool2.getfProjectConfig().cmdImportGlobalsTable.isEnabled());
	  CommentTool2.getfProjectConfig().cmdImportIndexTable.setEnabled (!CommentTool2.getfProjectConfig().cmdImportIndexTable.isEnabled());
	}  
	catch (Exception e)
	{
		Err.set( e, "cmdUnlockImportButtons_Click");
	}
  }
 
  /**
   * Resets the project through cResetProject, relocks the buttons, then refreshes the forms with
   * cUpdateForms. It runs as soon as it is clicked, once the reset unlock has enabled it.
   */
  private void cmdClearProjectData_Click()
  {
	
	try
	{
		Common_utilities.cResetProject();
	  LockBadButtons();
	  Common_utilities.cUpdateForms();
	}
	catch (Exception e)
	{
		Err.set( e, "cmdClearProjectData_Click");
	}
  }
 
  /**
   * Loads Main from CSV through importTable, then reads every Main row back. Each row's Clause,
   * SubClause, Page and Line values are normalised, and the row is written back with INSERT OR
   * REPLACE.
   */
  private void cmdImportMainTable_Click()
  {
	
    String query = "", fields = "", values = "";
    Recordset Main = null;
	try
	{
		 importTable("Main");
		
		 Main=CommentTool2.dbCon.openRecordset( "SELECT * FROM Main" ,1,0); 
		 fields = DoCmd.getFields( Main.getFields());
		 // The statement prefix is built once from the recordset's field names; the per-row value
		 // list comes from the same fields object, so both lists follow one field order.
		 query = "INSERT OR REPLACE INTO Main ( " + fields + " )";
		 // Normalise the key fields of each imported row and write it back
		 while(!Main.isEOF()){
			 // Clause goes through cAddLeadingZero, and the other three are trimmed; for example,
			 // a SubClause of " 4.2 " becomes "4.2". The values are then read back from these same
			 // fields, so the normalised text is what gets inserted.
			 Main.getField("Clause").setValue(new Variant(Common_utilities.cAddLeadingZero(Main.getField("Clause").getValue())));
			 Main.getField("SubClause").setValue(new Variant(Strings.trim( Main.getField("SubClause").getValue().toString())));
			 Main.getField("Page").setValue(new Variant(Strings.trim( Main.getField("Page").getValue().toString())));
			 Main.getField("Line").setValue(new Variant(Strings.trim( Main.getField("Line").getValue().toString())));
			 // Joins the row's values with "," as the separator and "'" as the quote character to
			 // form the VALUES list.
			 values = DoCmd.joinArrayEscape( DoCmd.getValues( Main.getFields()),",","'");
			 CommentTool2.dbCon.executeSQL( query + " VALUES ( " + values + " )");
			 Main.moveNext();
		 }
		 Main.close();	
		}  
	catch (Exception e)
	{
		Err.set( e, "cmdImportMainTable_Click");
	}
  }
 
  /**
   * First asks whether a clause list file exists at all, since single-editor projects have none.
   * Only an answer of 6 goes on, and importTable then asks its own overwrite question.
   */
  private void cmdImportClauseListTable_Click()
  {
	
    String strCR = "";
	try
	{
		 strCR="\r\n";
		 if(VbDialog.MsgBox("Is there a Clause List Table to import ?"+strCR+strCR+"(If the project is single editor there will be no Clause list file)"+strCR+strCR,36,null)!=6)
		 {
		 	return;
		 }
		
		 importTable("ClauseList");
		}  
	catch (Exception e)
	{
		Err.set( e, "cmdImportClauseListTable_Click");
	}
  }
 
  private void cmdImportIndexTable_Click()
  {
	
	try
	{
	 importTable( "IndexTable" );
	}  
	catch (Exception e)
	{
		Err.set( e, "cmdImportIndexTable_Click");
	}
  }
 
  /**
   * Imports Main, ClauseList, Globals and IndexTable in that order. Each importTable call shows
   * its own warning and file dialog, so the user confirms or cancels each table separately.
   * ClauseList is also preceded by its extra question.
   */
  private void cmdImportAllProject_Click()
  {
	
	try
	{
	 cmdImportMainTable_Click();
	  cmdImportClauseListTable_Click();
	  cmdImportGlobalsTable_Click();
	  cmdImportIndexTable_Click();
	}  
	catch (Exception e)
	{
		Err.set( e, "cmdImportAllProject_Click");
	}
  }
 
  private void cmdExportGlobalsTable_Click()
  {
	
	try
	{
  	 exportTable( "Globals" );
	}  
	catch (Exception e)
	{
		Err.set( e, "cmdExportGlobalsTable_Click");
	}
  }
 
  private void cmdExportClauseListTable_Click()
  {
	
	try
	{
	 exportTable( "ClauseList" );
	}  
	catch (Exception e)
	{
		Err.set( e, "cmdExportClauseListTable_Click");
	}
  }

	/**
	 * Compares the event source by reference with each button field and calls the matching
	 * handler. Each button matches one branch, and events from any other component are ignored.
	 */
	public void actionPerformed(ActionEvent e)
	{
		if( e.getSource() == cmdExportMainTable )
			cmdExportMainTable_Click();
		else if( e.getSource() == exitfUtilities )
			exitfUtilities_Click();
		else if( e.getSource() == cmdUnlockDangerousButtons )
			cmdUnlockDangerousButtons_Click();
		else if( e.getSource() == cmdExportIndexTable )
			cmdExportIndexTable_Click();
		else if( e.getSource() == cmdClearMainTable )
			cmdClearMainTable_Click();
		else if( e.getSource() == cmdRenumberSequentially )
			cmdRenumberSequentially_Click();
		else if( e.getSource() == cmdImportGlobalsTable )
			cmdImportGlobalsTable_Click();
		else if( e.getSource() == cmdExportAllProject )
			cmdExportAllProject_Click();
		else if( e.getSource() == cmdUnlockImportButtons )
			cmdUnlockImportButtons_Click();
		else if( e.getSource() == cmdClearProjectData )
			cmdClearProjectData_Click();
		else if( e.getSource() == cmdImportMainTable )
			cmdImportMainTable_Click();
		else if( e.getSource() == cmdImportClauseListTable )
			cmdImportClauseListTable_Click();
		else if( e.getSource() == cmdImportIndexTable )
			cmdImportIndexTable_Click();
		else if( e.getSource() == cmdImportAllProject )
			cmdImportAllProject_Click();
		else if( e.getSource() == cmdExportGlobalsTable )
			cmdExportGlobalsTable_Click();
		else if( e.getSource() == SaveButton )
			SaveButton_Click();
		else if( e.getSource() == cmdExportClauseListTable )
			cmdExportClauseListTable_Click();
	}

	/**
	 * Registers the form on each of the 17 buttons that actionPerformed handles. Swing keeps
	 * duplicate registrations, so a second call would make each click run its handler twice;
	 * initialize reaches this only on its first run.
	 */
	public void enableEvents()
	{

		cmdExportMainTable.addActionListener( this );
		exitfUtilities.addActionListener( this );
		cmdUnlockDangerousButtons.addActionListener( this );
		cmdExportIndexTable.addActionListener( this );
		cmdClearMainTable.addActionListener( this );
		cmdRenumberSequentially.addActionListener( this );
		cmdImportGlobalsTable.addActionListener( this );
		cmdExportAllProject.addActionListener( this );
		cmdUnlockImportButtons.addActionListener( this );
		cmdClearProjectData.addActionListener( this );
		cmdImportMainTable.addActionListener( this );
		cmdImportClauseListTable.addActionListener( this );
		cmdImportIndexTable.addActionListener( this );
		cmdImportAllProject.addActionListener( this );
		cmdExportGlobalsTable.addActionListener( this );
		SaveButton.addActionListener( this );
		cmdExportClauseListTable.addActionListener( this );
	}
}
