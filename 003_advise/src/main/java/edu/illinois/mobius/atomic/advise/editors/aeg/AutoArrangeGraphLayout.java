/*
 * Places graph nodes in horizontal levels and returns the rectangle they cover. The first level
 * holds every node with no source arcs. Each later level holds the not-yet-placed sources of
 * target arcs of the level before, found by a breadth-first walk with a handled set, so a node
 * lands in one level only. The first level is drawn lowest and later levels stack upward. Each
 * level is sorted by the average horizontal center of its nodes' targets, which already have their
 * new positions.
 */
package edu.illinois.mobius.atomic.advise.editors.aeg;

import edu.illinois.mobius.atomic.advise.models.AEGNode;
import edu.illinois.mobius.atomic.advise.models.Arc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;

import org.eclipse.swt.graphics.Rectangle;

public class AutoArrangeGraphLayout {
	private static final int H_SPACING = 300;
	private static final int V_SPACING = 100;
	
	/**
	 * Nodes with no source arcs go last; others are ordered by the integer mean of their targets'
	 * horizontal centers.
	 */
	private static class AEGNodeLevelBelowComparator implements Comparator<AEGNode> {
		@Override
		public int compare(AEGNode o1, AEGNode o2) {
			// Nodes without source arcs sort after nodes that have them;
			// two such nodes compare as equal.
			if (o1.getSourceArcs().size() == 0) {
				if (o2.getSourceArcs().size() == 0)
					return 0;
				else
					return 1;
			} else {
				if (o2.getSourceArcs().size() == 0)
					return -1;
			}
			
			// Else compare the average horizontal center of each node's targets.
			int o1tgtAve = 0;
			for (Arc a: o1.getSourceArcs()) {
				AEGNode tgt = a.getTarget();
				o1tgtAve += (tgt.getXpos()+tgt.getWidth()/2);
			}
			o1tgtAve /= o1.getSourceArcs().size();
			
			int o2tgtAve = 0;
			for (Arc a: o2.getSourceArcs()) {
				AEGNode tgt = a.getTarget();
				o2tgtAve += (tgt.getXpos()+tgt.getWidth()/2);
			}
			o2tgtAve /= o2.getSourceArcs().size();

			// For example, targets centered at 100 and 300 average 200; against a node whose
			// single target is centered at 250 this gives -50, so the first node sorts to the
			// left.
			return o1tgtAve - o2tgtAve;
		}
	}
	/**
	 * h_margin and v_margin set the top-left corner; nodes never reached from a node without
	 * source arcs keep their old location and do not count toward the returned bounds.
	 */
	public static Rectangle Arrange(List<AEGNode> theNodes, int h_margin, int v_margin) {
		int maxX = 0;
		int maxY = 0;
		HashSet<AEGNode> handled = new HashSet<AEGNode>();	// Nodes already assigned to a level
		ArrayList<ArrayList<AEGNode>> levels = new ArrayList<ArrayList<AEGNode>>();	// Levels of AEGNodes
		ArrayList<AEGNode> curLevel = new ArrayList<AEGNode>();
		for (AEGNode n: theNodes) {
			if (n.getSourceArcs().size() == 0 && !handled.contains(n)) {
				handled.add(n);
				curLevel.add(n);
			}
		}
		int width = 0;
		
		while (curLevel.size() > 0) {
			if (width < curLevel.size())
				width = curLevel.size();
			levels.add(curLevel);
			ArrayList<AEGNode> prevLevel = curLevel;
			curLevel = new ArrayList<AEGNode>();
			for (AEGNode n: prevLevel) {
				for (Arc a: n.getTargetArcs()) {
					AEGNode src = a.getSource();
					if (!handled.contains(src)) {
						handled.add(src);
						curLevel.add(src);
					}
				}
			}
		}
		
		// Total horizontal span of the widest level
		int gwidth = (width-1)*H_SPACING;
		
		// Start at the bottom, work upwards
		int curY = v_margin + (levels.size()-1) * V_SPACING;
		ListIterator<ArrayList<AEGNode>> li = levels.listIterator();
		while (li.hasNext()) {
			ArrayList<AEGNode> nodes = li.next();
			Collections.sort(nodes, new AEGNodeLevelBelowComparator());
			
			// Find max height
			int lheight = 0;
			for (AEGNode n: nodes) {
				if (lheight < n.getHeight())
					lheight = n.getHeight();
			}
			// The tallest node's top sits on the current baseline; after the level the baseline
			// rises by V_SPACING, so the last level's top lands at v_margin.
			curY += lheight/2;
			// Every level is spread over the widest level's span: if that level holds 3 nodes,
			// gwidth is 600, so a 2-node level gets spacing 300 with centers at h_margin+150 and
			// h_margin+450.
			int lspacing = gwidth/nodes.size();
			int curX = h_margin+lspacing/2;
			for (AEGNode n: nodes) {
				n.setLocation(curX-n.getWidth()/2,curY-n.getHeight()/2);
				if (n.getXpos()+n.getWidth() > maxX)
					maxX = n.getXpos() + n.getWidth();
				if (n.getYpos()+n.getHeight() > maxY)
					maxY = n.getYpos() + n.getHeight();
				curX += lspacing;
			}
			// move up to the next level
			curY -= V_SPACING + lheight/2;						
		}
		// With no nodes placed, maxX and maxY stay 0, so the width and height come out as
		// -h_margin and -v_margin.
		return new Rectangle(h_margin,v_margin, maxX-h_margin, maxY-v_margin);
	}
	
}
