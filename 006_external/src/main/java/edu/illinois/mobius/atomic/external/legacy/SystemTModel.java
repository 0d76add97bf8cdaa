/*
 * Shows the library settings of an ExternalAtomicInfo as a two-column Field/Value table for Swing.
 * getValueAt lays out five groups in a fixed order (archive name, header names, required archives,
 * archive paths, header paths). Each group has one row per value, or a single "N/A" row when it
 * has none, and its label appears only on its first row.
 */
package edu.illinois.mobius.atomic.external.legacy;

import java.util.ArrayList;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

//a wrapper for ExternalAtomicEditor's info field
class SystemTModel extends AbstractTableModel {

  private static final long serialVersionUID = -7725277676262269745L;
  ExternalAtomicInfo _info;
  int _numCols;

  public SystemTModel(ExternalAtomicInfo info)
  {
      _info = info;
  }
  
  @Override
  public int getColumnCount()
  {
      return 2; //one for field, one for value
  }
  
  @Override
  public int getRowCount()
  {
      // Counts ten rows plus the values of four keys; rows past the last group get null from
      // getValueAt.
      int numRows = 10;
      if (_info != null)
      {
	  Vector<String> v = _info.getValues("ArchivePath");
	  if (v != null && v.size() > 0)
	      numRows += v.size();
	  v = _info.getValues("HeaderPath");
	  if (v != null && v.size() > 0)
	      numRows += v.size();
	  v = _info.getValues("HeaderName");
	  if (v != null && v.size() > 0)
	      numRows += v.size();
	  v = _info.getValues("RequiredArchiveName");
	  if (v != null && v.size() > 0)
	      numRows += v.size();
      }
     
      
      return numRows;
  }
  
  @Override
  public Object getValueAt(int r, int c)
  {
      Object ret = null;
      
      // The order of this list must match the labels in name, since both are indexed by n.
      ArrayList<Vector<String>> v = new ArrayList<Vector<String>>(5);
      int b[] = new int[6];
      String name[] = {"Archive Name:", "Header Name:", "Required Archives:", "Archive Paths:", "Header Paths:"};
                 
      v.add(_info.getValues("ArchiveName"));
      v.add(_info.getValues("HeaderName"));
      v.add(_info.getValues("RequiredArchiveName"));
      v.add(_info.getValues("ArchivePath"));
      v.add(_info.getValues("HeaderPath"));
      
      b[0] = 0;
      
      // b[n]..b[n+1] is the row range of the n-th group; empty groups show "N/A"
      for(int n=0; n < v.size(); n++) {
	  if(v.get(n) == null || v.get(n).size() <= 0) {
	      b[n+1] = b[n]+1;
	      // A local list holds "N/A", so the marker is never added to a list owned by the info.
	      v.set(n,new Vector<String>());
	      v.get(n).add("N/A");
	  } else
	      b[n+1] = b[n] + v.get(n).size();
      }
      
      // Example: one archive name, two header names, other groups empty gives b = 0,1,3,4,5,6; row
      // 2 falls in group 1, so column 0 shows "" and column 1 shows the second header name.
      if(r >= 0 && r < b[v.size()]) {
	  for(int n=0; n < v.size(); n++) {
	      if(r >= b[n] && r< b[n+1]) {
		  if(c == 0){
		      if(r == b[n])
			  ret = name[n];
		      else
			  ret = "";
		  }
		  else
		      ret = v.get(n).elementAt(r-b[n]);
		  break;
	      }
	  }
      }
      return ret;
  }
  
  @Override
  public String getColumnName(int c)
  {
     if (c == 0)
  	 return "Field";
     else
  	 return "Value";
  }
}
