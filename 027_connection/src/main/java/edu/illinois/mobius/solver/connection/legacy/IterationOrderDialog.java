/*
 * Lets the user reorder a set of connection nodes and set the iteration limits, the first
 * repeating node and an epsilon stopping value. On OK it writes these into the parent editor's
 * model info. The constructor copies the node names into one vector that both the node list and
 * the first-repeating combo box display. Move Up and Move Down reorder that shared vector and
 * leave the Node vector alone. Only OK writes the field values to the parent's
 * SimpleConnectionModelInfo and reorders the Node vector to match the names, while Cancel rebuilds
 * the names from the unchanged nodes and so drops the moves; either way the dialog is hidden, not
 * disposed.
 */
package edu.illinois.mobius.solver.connection.legacy;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DecimalFormat;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;
import javax.swing.border.Border;
import javax.swing.text.InternationalFormatter;

public class IterationOrderDialog extends JDialog implements ActionListener {

    private static final long serialVersionUID = 3840127902147538162L;

    // GUI Components
    private JButton _okButton;
    private JButton _cancelButton;
    private JButton _moveUpButton;
    private JButton _moveDownButton;

    /**
     * This is the caller's vector, held by reference, so the reordering done on OK is visible to
     * whoever passed it in.
     */
    private Vector<Node> _nodes;
    private Integer _MaxIterations;
    private Integer _MinIterations;
    private Integer _firstRepeatingNode;
    private Double _Epsilon;
    /**
     * Holds the names in display order. The same instance backs _nodeList and
     * _firstRepeatingNodeBox, so it must be cleared and refilled rather than replaced.
     */
    private Vector<String> _nodeNames;
    private JList _nodeList;
    private SimpleConnectionModelEditor _parent;
    private static final boolean Debug = false;

    private JLabel _nodeLabel;
    private JLabel _maxIterationsLabel;
    private JLabel _minIterationsLabel;
    private JLabel _firstRepeatingLabel;
    private JLabel _epsilonLabel;
    private JFormattedTextField _maxIterationsField;
    private JFormattedTextField _minIterationsField;
    private JFormattedTextField _epsilonField;

    Border loweredbevel = BorderFactory.createLoweredBevelBorder();
    private JComboBox _firstRepeatingNodeBox;

    /**
     * Starts with no nodes and zero limits, so the combo box has nothing selected and OK would
     * store index -1.
     */
    public IterationOrderDialog(SimpleConnectionModelEditor parent) {
        this(parent, new Vector<Node>(), new Integer(0), new Integer(0), new Integer(0));
    }

    /**
     * Constructor for window
     * 
     * @param parent
     *            - parent window used for dialog positioning
     * @param nodes
     *            - Vector of nodes laid out in the iterators preferred order
     * 
     */
    public IterationOrderDialog(SimpleConnectionModelEditor parent, Vector<Node> nodes,
            Integer MaximumNumberOfIterations, Integer MinimumNumberOfIterations,
            Integer IndexOfRepeatingNode) {
        this(parent, nodes, MaximumNumberOfIterations, MinimumNumberOfIterations,
                IndexOfRepeatingNode, new Double(0.0));
    }

    public IterationOrderDialog(SimpleConnectionModelEditor parent, Vector<Node> nodes,
            Integer MaximumNumberOfIterations, Integer MinimumNumberOfIterations,
            Integer IndexOfRepeatingNode, Double Epsilon) {
        super(parent, "Iteration Order");
        _parent = parent;

        // Initialize the values of the different variables
        _MaxIterations = MaximumNumberOfIterations;
        _firstRepeatingNode = IndexOfRepeatingNode;
        _MinIterations = MinimumNumberOfIterations;
        _Epsilon = Epsilon;

        setModal(false);
        setResizable(true);

        // Must be assigned before createNodeNames, which reads it to fill the shared name vector.
        _nodes = nodes;

        createNodeNames();

        // Set canvas layout
        GridBagLayout gb = new GridBagLayout();
        getContentPane().setLayout(gb);

        // One constraints object is reused for every component, so between rows only the fields
        // that change are reassigned.
        GridBagConstraints gbc = new GridBagConstraints();

        _firstRepeatingLabel = new JLabel("First Repeating Node");
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.gridwidth = 1;
        gbc.gridheight = 1;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.anchor = GridBagConstraints.NORTH;
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        gbc.insets = new Insets(5, 5, 5, 5);
        add(_firstRepeatingLabel, gb, gbc);

        _firstRepeatingNodeBox = new JComboBox(_nodeNames);
        // IndexOfRepeatingNode is unboxed here, so it must not be null. A negative or too-large
        // index falls back to the first name, and an empty name list leaves the box unselected.
        int index = _firstRepeatingNode;
        if (index >= 0 && index < _nodeNames.size()) {
            _firstRepeatingNodeBox.setSelectedIndex(index);
        } else if (!_nodeNames.isEmpty()) {
            _firstRepeatingNodeBox.setSelectedIndex(0);
        }

        gbc.gridx = 1;
        add(_firstRepeatingNodeBox, gb, gbc);

        // Set label for nodes
        _nodeLabel = new JLabel("Nodes:");
        gbc.gridx = 0;
        gbc.gridy = 1;
        add(_nodeLabel, gb, gbc);

        // Add the nodes to the list of nodes
        _nodeList = new JList(_nodeNames);
        _nodeList.getSelectionModel()
        .setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
        gbc.gridx = 1;
        _nodeList.setBorder(loweredbevel);
        add(_nodeList, gb, gbc);

        // Create the three labels
        // The Minimum Number of iterations
        _minIterationsLabel = new JLabel("Minimum Number of Iterations:");
        gbc.gridx = 0;
        gbc.gridy = 2;
        add(_minIterationsLabel, gb, gbc);

        // Create the text field
        DecimalFormat decimalFormat = new DecimalFormat("##0");
        _minIterationsField = new JFormattedTextField(decimalFormat);
        _minIterationsField.setValue(_MinIterations);
        _minIterationsField.setColumns(10);
        ((InternationalFormatter) _minIterationsField.getFormatter()).setMinimum(new Integer(0));
        gbc.gridx = 1;
        add(_minIterationsField, gb, gbc);

        // The Maximum Number of iterations
        _maxIterationsLabel = new JLabel("Maximum Number of Iterations:");
        gbc.gridx = 0;
        gbc.gridy = 3;
        add(_maxIterationsLabel, gb, gbc);

        // Create the field
        _maxIterationsField = new JFormattedTextField(decimalFormat);
        _maxIterationsField.setValue(_MaxIterations);
        _maxIterationsField.setColumns(10);
        ((InternationalFormatter) _maxIterationsField.getFormatter()).setMinimum(new Integer(0));
        gbc.gridx = 1;
        add(_maxIterationsField, gb, gbc);

        // Epsilon
        _epsilonLabel = new JLabel("Stopping criterion (epsilon):");
        gbc.gridx = 0;
        gbc.gridy = 4;
        add(_epsilonLabel, gb, gbc);

        // Create the field
        DecimalFormat pointDecimalFormat = new DecimalFormat("0.00");
        _epsilonField = new JFormattedTextField(pointDecimalFormat);
        _epsilonField.setValue(_Epsilon);
        _epsilonField.setColumns(10);
        ((InternationalFormatter) _epsilonField.getFormatter()).setMinimum(new Double(0.0));
        gbc.gridx = 1;
        add(_epsilonField, gb, gbc);

        // The button panels hold four buttons - OK, Cancel, Move Up and Move Down
        GridLayout gl = new GridLayout(2, 1);
        gl.setVgap(15);
        JPanel p = new JPanel(gl);
        _moveUpButton = new JButton("Move Up");
        _moveUpButton.addActionListener(this);
        _moveDownButton = new JButton("Move Down");
        _moveDownButton.addActionListener(this);
        p.add(_moveUpButton);
        p.add(_moveDownButton);
        gbc.gridx = 2;
        gbc.gridy = 1;
        gbc.fill = GridBagConstraints.NONE;
        gbc.anchor = GridBagConstraints.CENTER;
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        add(p, gb, gbc);

        gl = new GridLayout(1, 2);
        gl.setHgap(15);
        p = new JPanel(gl);
        _okButton = new JButton("OK");
        _okButton.addActionListener(this);
        _cancelButton = new JButton("Cancel");
        _cancelButton.addActionListener(this);
        p.add(_okButton);
        p.add(_cancelButton);
        gbc.gridx = 0;
        gbc.gridy = 5;
        gbc.fill = GridBagConstraints.NONE;
        gbc.anchor = GridBagConstraints.CENTER;
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        add(p, gb, gbc);

        pack();
    }

    /**
     * Registers the constraints before adding the component. GridBagLayout keeps its own copy,
     * which is what lets the caller keep changing the same gbc for later components.
     */
    protected void add(Component comp, GridBagLayout gb, GridBagConstraints gbc) {
        gb.setConstraints(comp, gbc);
        getContentPane().add(comp);
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        // A JButton's action command defaults to its label, so these strings must match the labels
        // set in the constructor; renaming a button would break its routing.
        String command = event.getActionCommand();
        if (command.equals("OK")) {
            buttonOkay_Clicked(event);
        } else if (command.equals("Cancel")) {
            // Moves only changed _nodeNames, so rebuilding it from the unchanged _nodes undoes
            // them, and the list and combo show the restored order because they share the vector.
            createNodeNames();
            setVisible(false);
        } else if (command.equals("Move Up")) {
            buttonMoveUp_Clicked(event);
        } else if (command.equals("Move Down")) {
            buttonMoveDown_Clicked(event);
        }
    }

    /**
     * Move the node in the list up one place - Need to modify the vector to match this
     * 
     * @param event
     *            Action information passed to function
     */
    void buttonMoveUp_Clicked(ActionEvent event) {
        // With no selection both indices are -1 and nothing happens; a block already at the top
        // also stays put. Otherwise the name just above the block is removed and reinserted after
        // it, which after the removal shift is index lastIndex. Example: [a,b,c,d] with 2..3
        // selected; b is removed giving [a,c,d], lastIndex 3 equals the new size so b is appended
        // giving [a,c,d,b], and the selection becomes 1..2.
        int firstIndex = _nodeList.getSelectionModel().getMinSelectionIndex();
        int lastIndex = _nodeList.getSelectionModel().getMaxSelectionIndex();
        if (firstIndex >= 1) {
            String mover = _nodeNames.get(firstIndex - 1);
            _nodeNames.remove(firstIndex - 1);
            if (_nodeNames.size() <= lastIndex) {
                _nodeNames.addElement(mover);
            } else {
                _nodeNames.add(lastIndex, mover);
            }
            _nodeList.getSelectionModel().setSelectionInterval(firstIndex - 1, lastIndex - 1);
        }
    }

    /**
     * Move the nodes down in the list one place
     * 
     * @param event
     */
    void buttonMoveDown_Clicked(ActionEvent event) {
        // The mirror of Move Up: the name just below the block is removed and reinserted at
        // firstIndex, which pushes the block down one. Example: [a,b,c,d] with 0..1 selected; c is
        // removed giving [a,b,d], then inserted at 0 giving [c,a,b,d], and the selection becomes
        // 1..2. Nothing happens with no selection or when the block already ends at the last row.
        int firstIndex = _nodeList.getSelectionModel().getMinSelectionIndex();
        int lastIndex = _nodeList.getSelectionModel().getMaxSelectionIndex();
        int size = _nodeNames.size();
        if (lastIndex >= 0 && lastIndex < (size - 1)) {
            String mover = _nodeNames.get(lastIndex + 1);
            _nodeNames.remove(lastIndex + 1);
            _nodeNames.add(firstIndex, mover);

            _nodeList.getSelectionModel().setSelectionInterval(firstIndex + 1, lastIndex + 1);
        }

    }

    /**
     * When the OK button is clicked - Get all selected information and close the window
     * 
     * @param event
     */
    protected void buttonOkay_Clicked(ActionEvent event) {

        // Each value is kept both in this dialog and on the information object of the parent
        // editor's interface, with the field values cast to Integer or Double to match.
        _MaxIterations = (Integer) (_maxIterationsField.getValue());
        ((SimpleConnectionModelInfo) (_parent.getInterface().getInformation()))
        .MaxNumberOfIterations = _MaxIterations;

        _MinIterations = (Integer) (_minIterationsField.getValue());
        ((SimpleConnectionModelInfo) (_parent.getInterface().getInformation()))
        .MinNumberOfIterations = _MinIterations;

        // Taken from the combo's current position, so it refers to the order shown when OK is
        // pressed; an empty combo gives -1.
        _firstRepeatingNode = new Integer(_firstRepeatingNodeBox.getSelectedIndex());
        ((SimpleConnectionModelInfo) (_parent.getInterface().getInformation()))
        .IndexOfRepeatingNode = _firstRepeatingNode;

        ((SimpleConnectionModelInfo) (_parent.getInterface().getInformation()))
        .Epsilon = (Double) (_epsilonField.getValue());

        // Reorder the nodes to match the order of the names in the list
        for (int i = 0; i < (_nodeNames.size()); i++) {
            for (int j = i; j < (_nodes.size()); j++) {
                if (_nodes.get(j).getNodeName().equals(_nodeNames.get(i))) {
                    Node moving = _nodes.remove(j);
                    _nodes.add(i, moving);
                    break;
                }
            }
        }

        // Rebuilds the names from the reordered nodes so the dialog is consistent if it is shown
        // again.
        createNodeNames();
        setVisible(false);
    }

    /**
     * Refills _nodeNames in the current _nodes order, keeping the vector the list and combo share.
     */
    protected void createNodeNames() {
        // The vector is null only on the first call from the constructor; after that the same
        // instance is cleared so the list and combo keep their model.
        if (_nodeNames == null) {
            _nodeNames = new Vector<String>();
        } else {
            _nodeNames.clear();
        }
        for (int i = 0; i < _nodes.size(); i++) {
            _nodeNames.add(_nodes.get(i).getNodeName());
        }

    }

    /**
     * Manual test: five nodes with no interface and the testing flag set, shown with no parent
     * editor.
     */
    public static void main(String argv[]) {
        Vector<Node> nodes = new Vector<Node>();
        nodes.addElement(new Node(null, true, "node1"));
        nodes.addElement(new Node(null, true, "node2"));
        nodes.addElement(new Node(null, true, "node3"));
        nodes.addElement(new Node(null, true, "node4"));
        nodes.addElement(new Node(null, true, "node5"));
        IterationOrderDialog IOD = new IterationOrderDialog(null, nodes, new Integer(0),
                new Integer(0), new Integer(0), new Double(.1));
        IOD.setVisible(true);

    }
}
