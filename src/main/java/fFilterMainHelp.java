/*
 * Help window that shows fixed text explaining the syntax for the main screen's Additional Filter
 * Criteria box, with a Close button. initialize lays out a large HTML label and the button once,
 * then hooks the button to this form unless the form is unloaded. A click reaches actionPerformed,
 * which matches the source and calls closefFilterHelp_Click; that method unloads the form through
 * the current Application and shows any failure in a message dialog.
 */
import diamondedge.util.Err;
import diamondedge.vb.Application;
import diamondedge.vb.CommandButton;
import diamondedge.vb.JForm;
import diamondedge.vb.Screen;
import diamondedge.vb.VbLabel;

import java.awt.Color;
import java.awt.Font;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;
import javax.swing.SwingConstants;

/**
 * Logic for form fFilterMainHelp
 */
public class fFilterMainHelp extends JForm implements ActionListener
{
    // variable declarations
    public VbLabel Label4 = new VbLabel();
    /**
     * The only control with an action; its click is routed through actionPerformed.
     */
    public CommandButton closefFilterHelp = new CommandButton(); 
 
    /** initializes all the controls in the form, but does not make it visible */
    public void initialize()
    {
        // Guards against building the form twice and against adding a second action listener.
        if (initialized)
            return;
        // A failure is recorded under the form's name, and the remaining steps still run.
        try {
            //{{INIT_CONTROLS
            setLayout(null);
            setName("fFilterMainHelp");
            setTitle("Additional Filter Criteria Help");
            setFocusTraversalPolicy(TAB_ORDER_FOCUS_TRAVERSAL_POLICY);
            setFormLocation(65,84);
            setSize(702,624);
            setFormSize(702, 624);
            Label4.setName("Label4");
            add(Label4);
            Label4.setVisible(true);
            // Wrapping the text in pre keeps the CRLF line breaks and the five-space indent of
            // each example condition.
            Label4.setText("<html><pre>Additional Filter Criteria box\r\n\r\nTo filter for only comments with a Topic of 'Scope' enter the condition:\r\n\r\n     Topic In(\"Scope\")\r\n\r\nTo filter for only comments with a Topic of 'Scope' AND against Clause 30 enter the condition:\r\n\r\n     Topic In(\"Scope\") AND Clause In(\"30\")\r\n\r\nTo filter for only comments with a Topic of 'Scope' OR against Clause 30 enter the condition:\r\n\r\n     Topic In(\"Scope\") OR Clause In(\"30\")\r\n\r\nTo filter for only comments with a Topic of 'Scope' NOT against Clause 30 enter the condition:\r\n\r\n     Topic In(\"Scope\") AND Clause NOT In(\"30\")\r\n\r\nThe Wildcard character '*' can be used in a filer. As an example to filter for all comments with the word 'scope' anywhere in the response text enter the condition:\r\n\r\n     Response Like(\"*scope*\")\r\n\r\nTo filter for combinations of CommentType or Status not supported by the radio buttons set the radio button ALL and then enter the condition in the Additional Filter Criteria box. For example to filter for all TR comments and E comments, set the 'All types' button for 'Filter record by type' and then enter the following condition in the Additional Filter Criteria box:\r\n\r\n     CommentType In(\"TR\") OR CommentType In(\"E\")\r\n\r\nTo filter on the CommentID field and the Data related fields, which are not strings, do not include the quotes. Two example filters are shown, first to filter for comment 31, the second to filter for comments 20 to 30:\r\n\r\n     CommentID In (31)\r\n     CommentID >= 20 AND commentID <= 30 </pre></html>");
            Label4.setForeground(Color.black);
            Label4.setBackground(SystemColor.menu);
            Label4.setOutline3D(false);
            Label4.setOutlined(false);
            Label4.setOpaque(true);
            Label4.setHorizontalAlignment(SwingConstants.LEFT);
            Label4.setLocation(6,6);
            // Measured from (6,6), the label reaches 702 by 624, exactly the form size, so the
            // Close button at (305,594) lies inside the label's area.
            Label4.setSize(696,618);
            // Style value 1 makes this help text bold, while the button uses 0.
            Label4.setFont(new Font("SansSerif", Font.BOLD, 11));
            //}}
            //{{INIT_CONTROLS
            closefFilterHelp.setName("closefFilterHelp");
            add(closefFilterHelp);
            closefFilterHelp.setVisible(true);
            closefFilterHelp.setEnabled(true);
            closefFilterHelp.setRequestFocusEnabled(true);
            closefFilterHelp.setTabOrder(0);
            closefFilterHelp.setText("Close");
            closefFilterHelp.setDefaultButton(false);
            closefFilterHelp.setLocation(305,594);
            closefFilterHelp.setSize(78,23);
            closefFilterHelp.setFont(new Font("SansSerif", Font.PLAIN, 10));
            //}}
        } catch (Exception ex) {
            Err.set(ex, "fFilterMainHelp");
        }
        // The listener is attached only while the form has not been unloaded.
        if (!unloaded) {
            enableEvents();
        }
        super.initialize();
        initialized = true;
    }

    private void closefFilterHelp_Click()
    {
        try {
            // Unloading goes through the running Application rather than hiding the window
            // directly.
            Application.getCurrent().unload(this);
        } catch (Exception ex) {
            Err.set(ex);
            try {
                // The recorded description is shown relative to the currently active control and
                // then cleared, so the same error is not reported again.
                JOptionPane.showMessageDialog(Screen.getActiveControl(), Err.getDescription());
                Err.clear();
            } catch (Exception e) {
            }
        }
    }

    public void actionPerformed(ActionEvent e)
    {
        // Events from any source other than the Close button are ignored.
        if (e.getSource() == closefFilterHelp) {
            closefFilterHelp_Click();
        }
    }

    public void enableEvents()
    {
        // Called once from initialize, so the Close button gets a single listener.
        closefFilterHelp.addActionListener(this);
    }
}
