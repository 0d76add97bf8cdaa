package edu.illinois.mobius.atomic.advise.models.impl;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores the summary of an adversary's attack path as an ordered
 * list of source/destination segments.
 */
public class AdversaryAttackPath {
	private String adversaryName;
	
	// One step of the adversary's path: a source, a destination and a count
	public class PathSegment {
		/**
		 * Public mutable fields; a caller holding a segment can change it in place.
		 */
		public String source;
		public String destination;
		public int count;
		
		PathSegment(String src, String dest, int n) {
			this.source = src;
			this.destination = dest;
			this.count = n;
		}
	}
	
	// Ordered list of the segments the adversary passes through
	private ArrayList<PathSegment> path;
	
	/**
	 * Creates an empty path for the named adversary.
	 */
	public AdversaryAttackPath(String name) {
		this.adversaryName = name;
		this.path = new ArrayList<PathSegment>();
	}
	
	/**
	 * Get adversary name 
	 * @return String
	 */
	public String getAdversaryName(){
		return adversaryName;
	}
	
	/**
	 * Add a segment of path to the list
	 * @param src : String - source node
	 * @param dest: String - destination node
	 * @param n : int - count stored in the segment
	 */
	public void addSegment(String src, String dest, int n){
		// Segments keep the order they were added. Nothing checks for null names or duplicates.
		this.path.add(new PathSegment(src, dest, n));
	}
	
	/**
	 * Get the number of segment of the path
	 * @return int
	 */
	public int getNumOfSegment(){
		return path.size();
	}
	
	/**
	 * get "i"th segment of path list
	 * @return PathSegment
	 */
	public PathSegment getSegment(int i){
		// Throws IndexOutOfBoundsException unless 0 <= i < getNumOfSegment().
		return path.get(i);
	}
	
	/**
	 * get the path list
	 * @return List<PathSegment>
	 */
	public List<PathSegment> getPath(){
		// Returns the internal list itself, so changes made through it alter this path.
		return path;
	}
}
