/*
 * Builds the main window of a desktop file splitter and joiner, and turns the user's choices into
 * calls on Joiner, SplitterByParts or SplitterBySize. initComponents creates the widgets, wires
 * each listener to a private handler and lays out three tabs on the left side of the window. The
 * handlers share the File fields, noofparts, splitsize and filesize. Choosing a file sets the
 * input and a default output, and the Splitter tab keeps its parts field and its size field with
 * unit in step through setSplitSize and setNoOfParts. The output-directory buttons and the two
 * count fields do nothing until an input file has been chosen. Each worker constructor receives
 * its tab's progress bar and the single status label.
 */
package lorrinia;

import java.awt.Component;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;

import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.LayoutStyle;
import javax.swing.UIManager;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * A single JFrame holds both the widgets and the state of every operation, so all handlers run on
 * the Swing event thread and read and write the same fields without locking.
 */
public class LorriNia extends javax.swing.JFrame {

    /**
     * The chosen input file and the output target for each tab. The joiner fields start as null by
     * default, like the splitter fields. Each output starts equal to its input when a file is
     * picked, and is replaced only when an output directory is chosen.
     */
    private File
            joinerInputFile,
            joinerOutputFile,
            splitterInputFile = null,
            splitterOutputFile = null;

    /**
     * The part count shared by both split modes. setSplitSize reads it from the parts field, and
     * setNoOfParts writes a computed value back to it. Its start value of 2 matches the parts
     * field's initial text "2".
     */
    private int noofparts = 2;
    /**
     * splitsize is the byte length of a part in size mode, set only by setNoOfParts. filesize is
     * the input length captured when the input is chosen, and the size-mode check in the split
     * handler compares against it.
     */
    private long splitsize, filesize;
    /**
     * Copied from the tab's checkbox each time Split or Join is pressed and passed to the worker.
     * A change to a checkbox after the press has no effect on a run already started.
     */
    private boolean
            deleteFileAfterSplit = false,
            deleteFilesAfterJoin = false;
    /**
     * Widget references created in initComponents. The handlers use the text fields, progress
     * bars, radio buttons, combo box and status label. The rest exist only for layout and display.
     */
    private javax.swing.JPanel aboutAuthorPanel;
    private javax.swing.JLabel aboutDescLabel;
    private javax.swing.JLabel aboutEmailLabel;
    private javax.swing.JLabel aboutLorriNiaLabel;
    private javax.swing.JLabel aboutLabel;
    private javax.swing.JLabel aboutLicenceLabel;
    private javax.swing.JLabel aboutLogo;
    private javax.swing.JLabel aboutMyEmail;
    private javax.swing.JLabel aboutMyName;
    private javax.swing.JLabel aboutMyTwitter;
    private javax.swing.JLabel aboutNameLabel;
    private javax.swing.JPanel aboutPanel;
    private javax.swing.JPanel aboutProductPanel;
    private javax.swing.JLabel aboutProductSiteLabel;
    private javax.swing.JLabel aboutTwitterLabel;
    private javax.swing.JLabel aboutVersionLabel;
    private javax.swing.ButtonGroup buttonGroup1;
    private javax.swing.JTabbedPane jTabbedPane1;
    private javax.swing.JButton joinerCancelButton;
    private javax.swing.JCheckBox joinerCheckBox;
    private javax.swing.JTextField joinerInputFileTextField;
    private javax.swing.JButton joinerJoinButton;
    private javax.swing.JTextField joinerOutputFileTextField;
    private javax.swing.JPanel joinerPanel;
    private javax.swing.JProgressBar joinerProgressBar;
    private javax.swing.JButton joinerSelectFileButton;
    private javax.swing.JPanel joinerSelectFilePanel;
    private javax.swing.JButton joinerSelectOutputDirButton;
    private javax.swing.JLabel logo;
    private javax.swing.JTextField noofpartsTextField;
    private javax.swing.JRadioButton partsRadioButton;
    private javax.swing.JRadioButton sizeRadioButton;
    private javax.swing.JComboBox splitSizeComboBox;
    private javax.swing.JTextField splitSizeTextField;
    private javax.swing.JButton splitterCancelButton;
    private javax.swing.JCheckBox splitterCheckBox;
    private javax.swing.JTextField splitterInputFileTextField;
    private javax.swing.JTextField splitterOutputFileTextField;
    private javax.swing.JPanel splitterPanel;
    private javax.swing.JProgressBar splitterProgressBar;
    private javax.swing.JButton splitterSelectFileButton;
    private javax.swing.JPanel splitterSelectFilePanel;
    private javax.swing.JButton splitterSelectOutputDirButton;
    private javax.swing.JButton splitterSplitButton;
    private javax.swing.JLabel status;
    private javax.swing.JPanel statusPanel;
    private javax.swing.JLabel titleLabel;
    private javax.swing.JLabel topDescription;
    private javax.swing.JPanel topPanel;
    private javax.swing.JLabel version;

    /**
     * The whole window is built before the constructor returns. main calls it on the event thread.
     */
    public LorriNia() {
        initComponents();
    }

    /**
     * Creates every component first, then configures each one and attaches its listener, then
     * nests the components in GroupLayout groups, and finally packs the frame. A component must
     * exist before any layout group refers to it, which is why all the constructions come first.
     */
    private void initComponents() {

        buttonGroup1 = new javax.swing.ButtonGroup();
        topPanel = new javax.swing.JPanel();
        logo = new javax.swing.JLabel();
        titleLabel = new javax.swing.JLabel();
        version = new javax.swing.JLabel();
        topDescription = new javax.swing.JLabel();
        jTabbedPane1 = new javax.swing.JTabbedPane();
        joinerPanel = new javax.swing.JPanel();
        joinerSelectFilePanel = new javax.swing.JPanel();
        joinerInputFileTextField = new javax.swing.JTextField();
        joinerOutputFileTextField = new javax.swing.JTextField();
        joinerSelectFileButton = new javax.swing.JButton();
        joinerSelectOutputDirButton = new javax.swing.JButton();
        joinerProgressBar = new javax.swing.JProgressBar();
        joinerJoinButton = new javax.swing.JButton();
        joinerCancelButton = new javax.swing.JButton();
        joinerCheckBox = new javax.swing.JCheckBox();
        splitterPanel = new javax.swing.JPanel();
        splitterSelectFilePanel = new javax.swing.JPanel();
        splitterInputFileTextField = new javax.swing.JTextField();
        splitterOutputFileTextField = new javax.swing.JTextField();
        splitterSelectFileButton = new javax.swing.JButton();
        splitterSelectOutputDirButton = new javax.swing.JButton();
        splitterCheckBox = new javax.swing.JCheckBox();
        splitterProgressBar = new javax.swing.JProgressBar();
        splitterSplitButton = new javax.swing.JButton();
        splitterCancelButton = new javax.swing.JButton();
        partsRadioButton = new javax.swing.JRadioButton();
        sizeRadioButton = new javax.swing.JRadioButton();
        noofpartsTextField = new javax.swing.JTextField();
        splitSizeTextField = new javax.swing.JTextField();
        splitSizeComboBox = new javax.swing.JComboBox();
        aboutPanel = new javax.swing.JPanel();
        aboutLabel = new javax.swing.JLabel();
        aboutProductPanel = new javax.swing.JPanel();
        aboutLogo = new javax.swing.JLabel();
        aboutLorriNiaLabel = new javax.swing.JLabel();
        aboutVersionLabel = new javax.swing.JLabel();
        aboutLicenceLabel = new javax.swing.JLabel();
        aboutDescLabel = new javax.swing.JLabel();
        aboutProductSiteLabel = new javax.swing.JLabel();
        aboutAuthorPanel = new javax.swing.JPanel();
        aboutNameLabel = new javax.swing.JLabel();
        aboutEmailLabel = new javax.swing.JLabel();
        aboutTwitterLabel = new javax.swing.JLabel();
        aboutMyName = new javax.swing.JLabel();
        aboutMyEmail = new javax.swing.JLabel();
        aboutMyTwitter = new javax.swing.JLabel();
        statusPanel = new javax.swing.JPanel();
        status = new javax.swing.JLabel();

        // Closing the window ends the whole JVM, the same effect as the two Cancel buttons.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("LorriNia");
        // The resource path is resolved from the classpath root, so the image must be packaged
        // under lorrinia/resources.
        setIconImage(Toolkit.getDefaultToolkit().getImage(getClass().getResource("/lorrinia/resources/appicon.png")));

        topPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder());

        // Loaded from the classpath as well. The same small logo image is used again on the About
        // tab.
        logo.setIcon(new javax.swing.ImageIcon(getClass().getResource("/lorrinia/resources/smalllogo.png"))); // NOI18N
        logo.setToolTipText("Open Source File Splitter and Joiner");
        logo.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));

        // When a font family is not installed, the JDK substitutes its default logical font, so
        // the title still renders, only in a different face.
        titleLabel.setFont(new java.awt.Font("Harlow Solid Italic", java.awt.Font.BOLD, 36)); // NOI18N
        titleLabel.setForeground(new java.awt.Color(51, 51, 51));
        titleLabel.setText("LorriNia");
        titleLabel.setToolTipText("Open Source File Splitter and Joiner");
        titleLabel.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));

        version.setFont(new java.awt.Font("Agency FB", java.awt.Font.BOLD | java.awt.Font.ITALIC, 24)); // NOI18N
        version.setForeground(new java.awt.Color(102, 102, 102));
        version.setText("v 1.0");
        version.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));

        topDescription.setFont(new java.awt.Font("Tahoma", java.awt.Font.ITALIC, 11)); // NOI18N
        topDescription.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        // Swing renders label text that begins with <html> as HTML, so the br tag gives two lines.
        // No mouse listener is attached here, so the link text is only displayed. The same holds
        // for the hand cursors on the logo, title and version.
        topDescription.setText("<html>#Open Source File Splitter and Joiner;<br><a href=http://lorrinia.example>http://lorrinia.example</a></html>");
        topDescription.setToolTipText("Visit this site for updates.");

        // The top banner places the logo, title and version on the left. A stretchable gap,
        // preferred size 234, pushes the description to the right edge as the window widens.
        GroupLayout topPanelLayout = new GroupLayout(topPanel);
        topPanel.setLayout(topPanelLayout);
        topPanelLayout.setHorizontalGroup(
            topPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(topPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(logo)
                .addGap(18, 18, 18)
                .addComponent(titleLabel, GroupLayout.PREFERRED_SIZE, 148, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(version, GroupLayout.PREFERRED_SIZE, 67, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 234, Short.MAX_VALUE)
                .addComponent(topDescription, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        topPanelLayout.setVerticalGroup(
            topPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(topPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(topPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(topPanelLayout.createSequentialGroup()
                        .addComponent(topDescription, GroupLayout.DEFAULT_SIZE, 46, Short.MAX_VALUE)
                        .addGap(15, 15, 15))
                    .addComponent(logo, GroupLayout.Alignment.LEADING)
                    .addComponent(titleLabel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 61, Short.MAX_VALUE)
                    .addComponent(version))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // The tabs sit on the left side of the window. Their HTML titles, with blank lines above
        // and below, make each tab taller.
        jTabbedPane1.setTabPlacement(javax.swing.JTabbedPane.LEFT);
        jTabbedPane1.setToolTipText("");
        jTabbedPane1.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));

        joinerSelectFilePanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Select File(s)"));

        // Read-only, so the path can only come from a chooser. A click on the field opens the same
        // chooser as the button beside it.
        joinerInputFileTextField.setEditable(false);
        joinerInputFileTextField.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                joinerInputFileTextFieldMouseClicked(evt);
            }
        });

        joinerOutputFileTextField.setEditable(false);
        joinerOutputFileTextField.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                joinerOutputFileTextFieldMouseClicked(evt);
            }
        });

        joinerSelectFileButton.setText("Select .v1 file");
        joinerSelectFileButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                joinerSelectFileButtonActionPerformed(evt);
            }
        });

        joinerSelectOutputDirButton.setText("Select output dir");
        joinerSelectOutputDirButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                joinerSelectOutputDirButtonActionPerformed(evt);
            }
        });

        // Stacks the input and output path fields in one column that can stretch, and puts the two
        // buttons in a column of equal width to their right. The buttons' group is non-resizable
        // and the output button has a size of 0, so it takes the width of the select button.
        GroupLayout joinerSelectFilePanelLayout = new GroupLayout(joinerSelectFilePanel);
        joinerSelectFilePanel.setLayout(joinerSelectFilePanelLayout);
        joinerSelectFilePanelLayout.setHorizontalGroup(
            joinerSelectFilePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(joinerSelectFilePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(joinerSelectFilePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(joinerOutputFileTextField, GroupLayout.DEFAULT_SIZE, 464, Short.MAX_VALUE)
                    .addComponent(joinerInputFileTextField, GroupLayout.DEFAULT_SIZE, 464, Short.MAX_VALUE))
                .addGap(18, 18, 18)
                .addGroup(joinerSelectFilePanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                    .addComponent(joinerSelectOutputDirButton, 0, 0, Short.MAX_VALUE)
                    .addComponent(joinerSelectFileButton, GroupLayout.DEFAULT_SIZE, 118, Short.MAX_VALUE))
                .addContainerGap())
        );
        joinerSelectFilePanelLayout.setVerticalGroup(
            joinerSelectFilePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(joinerSelectFilePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(joinerSelectFilePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(joinerInputFileTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(joinerSelectFileButton))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(joinerSelectFilePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(joinerOutputFileTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(joinerSelectOutputDirButton))
                .addContainerGap(35, Short.MAX_VALUE))
        );

        // With string painting on, the bar draws its percentage as text over the fill.
        joinerProgressBar.setStringPainted(true);

        joinerJoinButton.setText("Join");
        joinerJoinButton.setToolTipText("Click to start joining process.");
        joinerJoinButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                joinerJoinButtonActionPerformed(evt);
            }
        });

        joinerCancelButton.setText("Cancel");
        joinerCancelButton.setToolTipText("Click to stop all processes and exit.");
        joinerCancelButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                joinerCancelButtonActionPerformed(evt);
            }
        });

        joinerCheckBox.setText("Delete parts after joining is done");
        joinerCheckBox.setToolTipText("Deleted permanently. Cannot be recovered.");

        GroupLayout joinerPanelLayout = new GroupLayout(joinerPanel);
        joinerPanel.setLayout(joinerPanelLayout);
        joinerPanelLayout.setHorizontalGroup(
            joinerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(joinerPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(joinerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(joinerCheckBox)
                    .addComponent(joinerProgressBar, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 636, Short.MAX_VALUE)
                    .addComponent(joinerSelectFilePanel, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(GroupLayout.Alignment.TRAILING, joinerPanelLayout.createSequentialGroup()
                        .addComponent(joinerJoinButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(joinerCancelButton)))
                .addContainerGap())
        );

        // Forces Join and Cancel to the same width, so the pair lines up whatever the button texts
        // are.
        joinerPanelLayout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new Component[] {joinerCancelButton, joinerJoinButton});

        joinerPanelLayout.setVerticalGroup(
            joinerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(joinerPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(joinerSelectFilePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(joinerProgressBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addGroup(joinerPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(joinerJoinButton)
                    .addComponent(joinerCancelButton))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 49, Short.MAX_VALUE)
                .addComponent(joinerCheckBox)
                .addContainerGap())
        );

        // The Joiner tab is added first, so it is the tab shown when the window opens.
        jTabbedPane1.addTab("<html><br /><br />Joiner<br /><br />&nbsp;</html>", joinerPanel);

        splitterSelectFilePanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Select File(s)"));

        // Same read-only behaviour as the joiner fields: clicking the field opens the file chooser
        // for the input or output.
        splitterInputFileTextField.setEditable(false);
        splitterInputFileTextField.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                splitterInputFileTextFieldMouseClicked(evt);
            }
        });

        splitterOutputFileTextField.setEditable(false);
        splitterOutputFileTextField.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                splitterOutputFileTextFieldMouseClicked(evt);
            }
        });

        splitterSelectFileButton.setText("Select file");
        splitterSelectFileButton.setToolTipText("Select the input file to split.");
        splitterSelectFileButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                splitterSelectFileButtonActionPerformed(evt);
            }
        });

        splitterSelectOutputDirButton.setText("Select output dir");
        splitterSelectOutputDirButton.setToolTipText("Click to change the output directory if you want.");
        splitterSelectOutputDirButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                splitterSelectOutputDirButtonActionPerformed(evt);
            }
        });

        GroupLayout splitterSelectFilePanelLayout = new GroupLayout(splitterSelectFilePanel);
        splitterSelectFilePanel.setLayout(splitterSelectFilePanelLayout);
        splitterSelectFilePanelLayout.setHorizontalGroup(
            splitterSelectFilePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(splitterSelectFilePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(splitterSelectFilePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(splitterOutputFileTextField, GroupLayout.DEFAULT_SIZE, 464, Short.MAX_VALUE)
                    .addComponent(splitterInputFileTextField, GroupLayout.DEFAULT_SIZE, 464, Short.MAX_VALUE))
                .addGap(18, 18, 18)
                .addGroup(splitterSelectFilePanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                    .addComponent(splitterSelectOutputDirButton, 0, 0, Short.MAX_VALUE)
                    .addComponent(splitterSelectFileButton, GroupLayout.DEFAULT_SIZE, 118, Short.MAX_VALUE))
                .addContainerGap())
        );
        splitterSelectFilePanelLayout.setVerticalGroup(
            splitterSelectFilePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(splitterSelectFilePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(splitterSelectFilePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(splitterInputFileTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(splitterSelectFileButton))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(splitterSelectFilePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(splitterOutputFileTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(splitterSelectOutputDirButton))
                .addContainerGap(37, Short.MAX_VALUE))
        );

        splitterCheckBox.setText("Delete original file after splitting is done");
        splitterCheckBox.setToolTipText("Deleted permanently. Cannot be recovered.");

        splitterProgressBar.setStringPainted(true);

        splitterSplitButton.setText("Split");
        splitterSplitButton.setToolTipText("Click to start the splitting process.");
        splitterSplitButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                splitterSplitButtonActionPerformed(evt);
            }
        });

        splitterCancelButton.setText("Cancel");
        splitterCancelButton.setToolTipText("Click to stop all processes and exit.");
        splitterCancelButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                splitterCancelButtonActionPerformed(evt);
            }
        });

        // The group lets only one split mode be selected. Parts mode starts selected, which
        // matches the enabled parts field and the disabled size field and combo box set below.
        buttonGroup1.add(partsRadioButton);
        partsRadioButton.setSelected(true);
        partsRadioButton.setText("Select no. of parts:");
        partsRadioButton.setToolTipText("Split the file into certain no of parts.");
        partsRadioButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                partsRadioButtonActionPerformed(evt);
            }
        });

        buttonGroup1.add(sizeRadioButton);
        sizeRadioButton.setText("Split each file of size:");
        sizeRadioButton.setToolTipText("Split the file into parts of certain size.");
        sizeRadioButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                sizeRadioButtonActionPerformed(evt);
            }
        });

        noofpartsTextField.setText("2");
        noofpartsTextField.setToolTipText("Split the file into certain no of parts.");
        noofpartsTextField.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                noofpartsTextFieldKeyTyped(evt);
            }
        });

        // Starts disabled with "0". It receives a real value from setSplitSize as soon as an input
        // file is chosen.
        splitSizeTextField.setText("0");
        splitSizeTextField.setToolTipText("Split the file into parts of certain size.");
        splitSizeTextField.setEnabled(false);
        splitSizeTextField.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                splitSizeTextFieldKeyTyped(evt);
            }
        });

        // These three strings are compared literally in setSplitSize and setNoOfParts. Renaming an
        // entry here would send that unit to the bytes branch in setNoOfParts and would make the
        // unit selection in setSplitSize miss.
        splitSizeComboBox.setModel(new DefaultComboBoxModel(new String[] { "MB", "KB", "bytes" }));
        splitSizeComboBox.setToolTipText("Careful! If you are not sure, select split by parts instead.");
        splitSizeComboBox.setEnabled(false);
        splitSizeComboBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                splitSizeComboBoxActionPerformed(evt);
            }
        });

        // The mode controls share one row: parts radio, parts field, size radio, size field, then
        // unit combo. The chooser panel, checkbox, buttons and progress bar stack beneath that
        // row.
        GroupLayout splitterPanelLayout = new GroupLayout(splitterPanel);
        splitterPanel.setLayout(splitterPanelLayout);
        splitterPanelLayout.setHorizontalGroup(
            splitterPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(splitterPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(splitterPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(splitterPanelLayout.createSequentialGroup()
                        .addComponent(partsRadioButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(noofpartsTextField, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(sizeRadioButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(splitSizeTextField, GroupLayout.PREFERRED_SIZE, 56, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(splitSizeComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addContainerGap())
                    .addGroup(splitterPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(splitterPanelLayout.createSequentialGroup()
                            .addComponent(splitterSelectFilePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addContainerGap())
                        .addComponent(splitterCheckBox)
                        .addGroup(GroupLayout.Alignment.TRAILING, splitterPanelLayout.createSequentialGroup()
                            .addComponent(splitterSplitButton)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(splitterCancelButton)
                            .addContainerGap())
                        .addGroup(splitterPanelLayout.createSequentialGroup()
                            .addComponent(splitterProgressBar, GroupLayout.DEFAULT_SIZE, 636, Short.MAX_VALUE)
                            .addContainerGap()))))
        );

        // Links Split and Cancel to the same width, as is done on the Joiner tab.
        splitterPanelLayout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new Component[] {splitterCancelButton, splitterSplitButton});

        splitterPanelLayout.setVerticalGroup(
            splitterPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(splitterPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(splitterSelectFilePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(splitterPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(partsRadioButton)
                    .addComponent(sizeRadioButton)
                    .addComponent(splitSizeTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(noofpartsTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(splitSizeComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(21, 21, 21)
                .addComponent(splitterProgressBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(splitterPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(splitterSplitButton)
                    .addComponent(splitterCancelButton))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 18, Short.MAX_VALUE)
                .addComponent(splitterCheckBox)
                .addContainerGap())
        );

        jTabbedPane1.addTab("<html><br /><br />Splitter<br /><br />&nbsp;</html>", splitterPanel);

        // The About tab holds only static labels in two titled panels, Product and Author, and has
        // no listeners.
        aboutLabel.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 18)); // NOI18N
        aboutLabel.setText("About");

        aboutProductPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Product"));

        aboutLogo.setIcon(new javax.swing.ImageIcon(getClass().getResource("/lorrinia/resources/smalllogo.png"))); // NOI18N
        aboutLogo.setToolTipText("Open Source File Splitter and Joiner");

        aboutLorriNiaLabel.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD, 14)); // NOI18N
        aboutLorriNiaLabel.setText("LorriNia");
        aboutLorriNiaLabel.setToolTipText("Open Source File Splitter and Joiner");

        aboutVersionLabel.setText("v1.0");

        aboutLicenceLabel.setText("License: Public Domain");
        aboutLicenceLabel.setToolTipText("Public Domain means anybody can do damn anything to the code as if they are the owner.");

        aboutDescLabel.setText("You can download the latest version, report bugs and submit feature requests at the following website ^_^");

        aboutProductSiteLabel.setText("<html><a href=http://lorrinia.example>http://lorrinia.example</a></html>");
        aboutProductSiteLabel.setToolTipText("Visit this site for updates.");

        GroupLayout aboutProductPanelLayout = new GroupLayout(aboutProductPanel);
        aboutProductPanel.setLayout(aboutProductPanelLayout);
        aboutProductPanelLayout.setHorizontalGroup(
            aboutProductPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(aboutProductPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(aboutProductPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(aboutProductPanelLayout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addComponent(aboutProductSiteLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addGroup(aboutProductPanelLayout.createSequentialGroup()
                        .addComponent(aboutLogo)
                        .addGap(18, 18, 18)
                        .addGroup(aboutProductPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(aboutProductPanelLayout.createSequentialGroup()
                                .addComponent(aboutLorriNiaLabel)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(aboutVersionLabel))
                            .addGroup(aboutProductPanelLayout.createSequentialGroup()
                                .addGap(10, 10, 10)
                                .addComponent(aboutLicenceLabel))))
                    .addComponent(aboutDescLabel))
                .addContainerGap(82, Short.MAX_VALUE))
        );
        aboutProductPanelLayout.setVerticalGroup(
            aboutProductPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(aboutProductPanelLayout.createSequentialGroup()
                .addGroup(aboutProductPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(aboutLogo)
                    .addGroup(aboutProductPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(aboutProductPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(aboutLorriNiaLabel)
                            .addComponent(aboutVersionLabel))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(aboutLicenceLabel)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(aboutDescLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(aboutProductSiteLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(14, Short.MAX_VALUE))
        );

        aboutAuthorPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Author"));

        aboutNameLabel.setText("Name:");

        aboutEmailLabel.setText("Email:");

        aboutTwitterLabel.setText("Twitter:");

        aboutMyName.setText("Jane Doe");

        aboutMyEmail.setText("jane.doe@mail.example");
        aboutMyEmail.setToolTipText("If you have complaints, mail me.");

        aboutMyTwitter.setText("@janedoe");
        aboutMyTwitter.setToolTipText("Follow me at @janedoe ;^)");

        GroupLayout aboutAuthorPanelLayout = new GroupLayout(aboutAuthorPanel);
        aboutAuthorPanel.setLayout(aboutAuthorPanelLayout);
        aboutAuthorPanelLayout.setHorizontalGroup(
            aboutAuthorPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(aboutAuthorPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(aboutAuthorPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(aboutTwitterLabel, GroupLayout.Alignment.TRAILING)
                    .addComponent(aboutEmailLabel, GroupLayout.Alignment.TRAILING)
                    .addComponent(aboutNameLabel, GroupLayout.Alignment.TRAILING))
                .addGap(18, 18, 18)
                .addGroup(aboutAuthorPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(aboutMyName)
                    .addComponent(aboutMyEmail)
                    .addComponent(aboutMyTwitter))
                .addContainerGap(396, Short.MAX_VALUE))
        );
        aboutAuthorPanelLayout.setVerticalGroup(
            aboutAuthorPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(aboutAuthorPanelLayout.createSequentialGroup()
                .addGroup(aboutAuthorPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(aboutNameLabel)
                    .addComponent(aboutMyName))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(aboutAuthorPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(aboutEmailLabel)
                    .addComponent(aboutMyEmail))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(aboutAuthorPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(aboutTwitterLabel)
                    .addComponent(aboutMyTwitter))
                .addContainerGap())
        );

        // The About heading sits flush left. The two panels are indented by 10 and stretch to the
        // full width.
        GroupLayout aboutPanelLayout = new GroupLayout(aboutPanel);
        aboutPanel.setLayout(aboutPanelLayout);
        aboutPanelLayout.setHorizontalGroup(
            aboutPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(aboutPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(aboutPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(aboutLabel, GroupLayout.PREFERRED_SIZE, 56, GroupLayout.PREFERRED_SIZE)
                    .addGroup(aboutPanelLayout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addGroup(aboutPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(aboutAuthorPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(aboutProductPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))))
                .addContainerGap())
        );
        aboutPanelLayout.setVerticalGroup(
            aboutPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(aboutPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(aboutLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(aboutProductPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(aboutAuthorPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        jTabbedPane1.addTab("<html><br /><br />About<br /><br />&nbsp;</html>", aboutPanel);

        statusPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder());

        status.setText("Select Splitter tab for Split operation or Joiner tab for Join operation..");
        status.setToolTipText("Status Bar");

        // The single status label is shared by both tabs. Every handler and each worker writes its
        // latest message here, replacing the one before.
        GroupLayout statusPanelLayout = new GroupLayout(statusPanel);
        statusPanel.setLayout(statusPanelLayout);
        statusPanelLayout.setHorizontalGroup(
            statusPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(status, GroupLayout.DEFAULT_SIZE, 727, Short.MAX_VALUE)
        );
        statusPanelLayout.setVerticalGroup(
            statusPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(status, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 14, Short.MAX_VALUE)
        );

        // The banner and status bar span the full width. The tabbed pane is inset by container
        // gaps and takes whatever vertical space is left between them.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(topPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jTabbedPane1, GroupLayout.DEFAULT_SIZE, 711, Short.MAX_VALUE)
                .addContainerGap())
            .addComponent(statusPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(topPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jTabbedPane1)
                .addGap(18, 18, 18)
                .addComponent(statusPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );

        // Sizes the frame to the preferred sizes computed from the groups above. No explicit
        // window size is set anywhere.
        this.pack();
    }

    /**
     * Passes a null event on to the button handler. This is harmless because the handler never
     * reads its event argument.
     */
    private void joinerInputFileTextFieldMouseClicked(MouseEvent evt) {
        joinerSelectFileButtonActionPerformed(null);
    }

    private void joinerOutputFileTextFieldMouseClicked(MouseEvent evt) {
        joinerSelectOutputDirButtonActionPerformed(null);
    }

    /**
     * The extension filter, with the all-files option switched off, limits the choice to names
     * ending in .v1. The code relies on that suffix when it later strips the last three
     * characters.
     */
    private void joinerSelectFileButtonActionPerformed(ActionEvent evt) {
        JFileChooser f = new JFileChooser();
        FileNameExtensionFilter filter = new FileNameExtensionFilter("LorriNia .v1 Files", "v1");
        f.setFileFilter(filter);
        f.setAcceptAllFileFilterUsed(false);
        f.showOpenDialog(this);
        // A null selection, as when the dialog is closed without choosing, returns and leaves the
        // earlier selection and fields as they were.
        if (f.getSelectedFile() == null) {
            return;
        }
        // Both fields point at the chosen part. The output keeps the .v1 name, and only the text
        // field shows it stripped.
        joinerOutputFile = joinerInputFile = f.getSelectedFile();
        joinerInputFileTextField.setText(joinerInputFile + "");
        // Cuts the last three characters off the absolute path. For example, /data/archive.zip.v1
        // is shown as /data/archive.zip, the file that the Join button checks for.
        joinerOutputFileTextField.setText(joinerInputFile.getAbsolutePath().substring(0, joinerInputFile.getAbsolutePath().length() - 3));
        joinerProgressBar.setValue(0);
        status.setText("Joiner: First part selected..");
    }

    /**
     * Requires the input part first, because the output name is derived from the input's name.
     */
    private void joinerSelectOutputDirButtonActionPerformed(ActionEvent evt) {
        if (joinerInputFile == null) {
            JOptionPane.showMessageDialog(this, "Select Input file first!", "Oops", JOptionPane.WARNING_MESSAGE);
            status.setText("Joiner: Please select input file first!");
            return;
        }
        JFileChooser f = new JFileChooser();
        f.setApproveButtonText("Select location");
        f.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        f.showOpenDialog(this);
        if (f.getSelectedFile() != null) {
            // The field shows the directory plus the input name without .v1. joinerOutputFile
            // becomes the directory plus the full input name, which still ends in .v1. For
            // archive.zip.v1 and directory /out, the field shows /out/archive.zip and the File is
            // /out/archive.zip.v1.
            joinerOutputFileTextField.setText(f.getSelectedFile() + File.separator + joinerInputFile.getName().substring(0, joinerInputFile.getName().length() - 3));
            joinerOutputFile = new File(f.getSelectedFile() + File.separator + joinerInputFile.getName());
            status.setText("Joiner: Output directory to place the joined file has been changed..");
        }
    }

    /**
     * The existence check uses the path shown in the output field, not joinerOutputFile. The join
     * is refused only when that exact path already exists.
     */
    private void joinerJoinButtonActionPerformed(ActionEvent evt) {
        if (new File(joinerOutputFileTextField.getText()).exists()) {
            JOptionPane.showMessageDialog(this, "Output file already exists!", "Oops", JOptionPane.ERROR_MESSAGE);
            status.setText("Joiner: Output file already exists! Try changing the output dir instead..");
            return;
        }
        deleteFilesAfterJoin = joinerCheckBox.isSelected();
        if (deleteFilesAfterJoin) {
            status.setText("Joiner: Note- Parts will be deleted one by one while joining..");
        }
        // The constructor call is the whole start of the join. The worker gets the progress bar
        // and the shared status label, and no reference to it is kept.
        new Joiner(joinerInputFile, joinerOutputFile, joinerProgressBar, status, deleteFilesAfterJoin);
    }

    /**
     * Exits the JVM at once with status 0, just like closing the window.
     */
    private void joinerCancelButtonActionPerformed(ActionEvent evt) {
        System.exit(0);
    }

    private void splitterInputFileTextFieldMouseClicked(MouseEvent evt) {
        splitterSelectFileButtonActionPerformed(null);
    }

    private void splitterOutputFileTextFieldMouseClicked(MouseEvent evt) {
        splitterSelectOutputDirButtonActionPerformed(null);
    }

    /**
     * No filter is set here, so any file can be chosen for splitting.
     */
    private void splitterSelectFileButtonActionPerformed(ActionEvent evt) {
        JFileChooser f = new JFileChooser();
        f.showOpenDialog(this);
        if (f.getSelectedFile() == null) {
            return;
        }
        // The default output is the input path itself, and the field shows it with .v1 appended.
        splitterOutputFile = splitterInputFile = f.getSelectedFile();
        splitterInputFileTextField.setText(splitterInputFile + "");
        splitterOutputFileTextField.setText(splitterInputFile + ".v1");
        splitterProgressBar.setValue(0);
        // Cached for the size-mode check in the split handler. setSplitSize and setNoOfParts read
        // the length from the file again instead.
        filesize = splitterInputFile.length();
        status.setText("Splitter: Input File size is " + Joiner.getSize(filesize));
        // Fills the size field and unit for the part count currently in the parts field, so both
        // fields are valid right after a file is chosen.
        setSplitSize();
    }

    /**
     * Input first, because the output name is built from the input file's name.
     */
    private void splitterSelectOutputDirButtonActionPerformed(ActionEvent evt) {
        if (splitterInputFile == null) {
            JOptionPane.showMessageDialog(this, "Select Input file first!", "Oops", JOptionPane.WARNING_MESSAGE);
            status.setText("Splitter: Please select input file first..");
            return;
        }
        // Browsing starts from splitterOutputFile. When that is a file, JFileChooser uses its
        // parent directory.
        JFileChooser f = new JFileChooser(splitterOutputFile);
        f.setApproveButtonText("Select location");
        f.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        f.showOpenDialog(this);
        if (f.getSelectedFile() != null) {
            // The field shows directory + input name + ".v1", while splitterOutputFile is
            // directory + input name without the suffix. For movie.mp4 and directory /out, the
            // field shows /out/movie.mp4.v1 and the File is /out/movie.mp4.
            splitterOutputFileTextField.setText(f.getSelectedFile() + File.separator + splitterInputFile.getName() + ".v1");
            splitterOutputFile = new File(f.getSelectedFile() + File.separator + splitterInputFile.getName());
            status.setText("Splitter: Output dir to place the splitter parts has been changed..");
        }
    }

    /**
     * Parts mode refreshes noofparts from its field and requires at least 2. Size mode requires
     * the size to be no larger than the input length. An exception here (no input file, a zero
     * count or size, or a number too long for parseInt) ends in the catch below, which says so on
     * the status bar, and no splitter is constructed.
     */
    private void splitterSplitButtonActionPerformed(ActionEvent evt) {

        // Read before any check, so the deletion note can appear on the status bar even when a
        // later check stops the split.
        deleteFileAfterSplit = splitterCheckBox.isSelected();
        if (deleteFileAfterSplit) {
            status.setText("Splitter: Note- The original file will be deleted after being splitted..");
        }
        try {
            if (partsRadioButton.isSelected()) {
                // Re-reads the parts field into noofparts and refreshes the size display. An empty
                // parts field leaves the previous noofparts in place.
                setSplitSize();
                if (noofparts < 2) {
                    JOptionPane.showMessageDialog(this, "No of parts should be greater than or equal to 2!", "Oops", JOptionPane.WARNING_MESSAGE);
                    return;
                }
                // The worker is created only after the count check, and nothing is kept of it
                // here. Anything its constructor throws also reaches the catch below.
                new SplitterByParts(splitterInputFile, splitterOutputFile, noofparts, splitterProgressBar, status, deleteFileAfterSplit);
            } else {
                // setNoOfParts first reads the size field and its unit into splitsize. Equal sizes
                // pass this check and yield a single part.
                setNoOfParts();
                // An empty size field makes setNoOfParts return early, so splitsize keeps its last
                // computed value, which starts at 0.
                if (splitsize <= filesize) {
                    new SplitterBySize(splitterInputFile, splitterOutputFile, splitsize, splitterProgressBar, status, deleteFileAfterSplit);
                } else {
                    JOptionPane.showMessageDialog(this, "Splitsize should be lesser than the actual filesize! *sigh*", "Oops", JOptionPane.WARNING_MESSAGE);
                }
            }
        } catch (Exception ex) {
            // Catches every exception from the checks and the worker constructors alike, so a
            // failure leaves only this message on the status bar.
            status.setText("Splitter: Failed! Check the input file, the no of parts and the split size..");
        }
    }

    /**
     * Same effect as the Joiner tab's Cancel: the JVM exits at once.
     */
    private void splitterCancelButtonActionPerformed(ActionEvent evt) {
        System.exit(0);
    }

    /**
     * Enables only the parts field, so only noofpartsTextFieldKeyTyped can fire while this mode is
     * active.
     */
    private void partsRadioButtonActionPerformed(ActionEvent evt) {
        noofpartsTextField.setEnabled(true);
        splitSizeTextField.setEnabled(false);
        splitSizeComboBox.setEnabled(false);
        status.setText("Splitter: You selected to split the file to certain no of parts..");
    }

    /**
     * Enables the size field and its unit, and disables the parts field, so only size edits drive
     * recomputation in this mode.
     */
    private void sizeRadioButtonActionPerformed(ActionEvent evt) {
        noofpartsTextField.setEnabled(false);
        splitSizeTextField.setEnabled(true);
        splitSizeComboBox.setEnabled(true);
        status.setText("Splitter: You selected to split each part of certain size..");
    }

    /**
     * Only warns. Picking a unit does not call setNoOfParts, so the parts field is recomputed for
     * the new unit only on the next key typed in the size field, or when Split is pressed.
     */
    private void splitSizeComboBoxActionPerformed(ActionEvent evt) {
        if (splitterInputFile == null) {
            JOptionPane.showMessageDialog(this, "Select Input File first!", "Oops", JOptionPane.WARNING_MESSAGE);
        }
    }

    /**
     * Each edit to the size field recomputes the parts field so the two stay in agreement. The
     * recomputation is queued, so that it reads the field once the typed key is in it. A key that
     * textFieldValidator consumed is not inserted, so nothing is recomputed.
     */
    private void splitSizeTextFieldKeyTyped(KeyEvent evt) {
        // Rejects keys that are not digits, and any key while no input file is chosen. Rejection
        // is done by consuming the event.
        textFieldValidator(evt);
        if (!evt.isConsumed()) {
            // Queued after the current event, so setNoOfParts sees the text after the character is
            // inserted. Setting the parts field's text does not fire keyTyped, so the two fields
            // do not recompute each other in a loop.
            java.awt.EventQueue.invokeLater(this::setNoOfParts);
        }
    }

    /**
     * Each edit to the parts field recomputes the size field and its unit, queued like the above.
     */
    private void noofpartsTextFieldKeyTyped(KeyEvent evt) {
        textFieldValidator(evt);
        if (!evt.isConsumed()) {
            // setSplitSize may overwrite the unit combo and the size field. Those are disabled in
            // parts mode, so the user cannot edit them at the same time.
            java.awt.EventQueue.invokeLater(this::setSplitSize);
        }
    }

    /**
     * The system look and feel is tried first. If it fails, the exception is ignored and Swing's
     * default look stays in place.
     */
    public static void main(String args[]) {

        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Exception ex) {
        }

        // The frame is built and shown on the event thread, which is where every listener in this
        // class also runs.
        java.awt.EventQueue.invokeLater(new Runnable() {

            public void run() {
                new LorriNia().setVisible(true);
            }

        });
    }

    /**
     * Accepts digits plus the backspace and delete characters, which keeps the fields parseable as
     * non-negative integers. Pasted text does not go through keyTyped, so this check does not
     * cover it.
     */
    private void textFieldValidator(KeyEvent evt) {
        char c = evt.getKeyChar();
        if (!(Character.isDigit(c) || (c == KeyEvent.VK_BACK_SPACE) || (c == KeyEvent.VK_DELETE))) {
            // An invalid key gets a beep and is consumed, so the text field never inserts it.
            getToolkit().beep();
            evt.consume();
        }
        // Runs independently of the key check. Even a valid digit is dropped and a warning shown
        // while no input file exists, which keeps the queued recomputations away from a null file.
        if (splitterInputFile == null) {
            JOptionPane.showMessageDialog(this, "Select Input File first!", "Oops", JOptionPane.WARNING_MESSAGE);
            evt.consume();
        }
    }

    /**
     * Derives the size display from the part count. It divides the input length by noofparts, then
     * shows the result in the largest unit that gives at least 1, truncating the remainder.
     */
    private void setSplitSize() {
        // An empty field skips parsing, so the previous noofparts is used. A value too large for
        // int makes parseInt throw NumberFormatException.
        if (!noofpartsTextField.getText().equals("")) {
            noofparts = Integer.parseInt(noofpartsTextField.getText());
        }
        // Bytes per part, rounded down. A parts count of 0 throws ArithmeticException here.
        long partsize = splitterInputFile.length() / noofparts;
        // 1048576 is 1024 * 1024 bytes. For a 10485760-byte file in 3 parts, partsize is 3495253,
        // which gives "MB" and 3495253 / 1048576 = 3.
        if (partsize >= 1048576) {
            splitSizeComboBox.setSelectedItem("MB");
            splitSizeTextField.setText(partsize / 1048576 + "");
        } else if (partsize >= 1024) {
            splitSizeComboBox.setSelectedItem("KB");
            splitSizeTextField.setText(partsize / 1024 + "");
        } else {
            splitSizeComboBox.setSelectedItem("bytes");
            splitSizeTextField.setText(partsize + "");
        }
    }

    /**
     * The inverse of setSplitSize. It turns the size field and unit into splitsize in bytes, then
     * sets noofparts to the number of parts that size yields, rounded up, and shows it in the
     * parts field.
     */
    private void setNoOfParts() {
        // An empty field leaves splitsize, noofparts and the parts field unchanged.
        if (splitSizeTextField.getText().equals("")) {
            return;
        }
        if (splitSizeComboBox.getSelectedItem().equals("MB")) {
            // The long literal keeps the multiplication in 64-bit arithmetic. 4096 MB is
            // 4294967296 bytes, which would overflow an int product.
            splitsize = Integer.parseInt(splitSizeTextField.getText()) * 1048576L;
        } else if (splitSizeComboBox.getSelectedItem().equals("KB")) {
            splitsize = Integer.parseInt(splitSizeTextField.getText()) * 1024L;
        } else {
            // Any entry other than "MB" or "KB" is taken as a count of bytes.
            splitsize = Integer.parseInt(splitSizeTextField.getText());
        }
        // Rounds up, so a short last part counts. With 2 KB (2048 bytes) and a 5000-byte file,
        // 5000 % 2048 = 904, which gives 5000 / 2048 + 1 = 3. A size of 0 throws
        // ArithmeticException at the remainder.
        noofparts = (int) (splitterInputFile.length() % splitsize == 0
                ? splitterInputFile.length() / splitsize
                : splitterInputFile.length() / splitsize + 1);
        // The round trip can change the count. A 10485760-byte file in 3 parts displays 3 MB, and
        // 3 MB gives 10485760 / 3145728 = 3, remainder 1048576, so 4 parts.
        noofpartsTextField.setText(noofparts + "");
    }

}
