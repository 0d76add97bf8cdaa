/*
 * Supplies a Swing table model whose rows come from ExternalAtomicInfo value lists, keyed by a
 * prefix plus Name and, for two-column tables, the prefix plus Type. Both the row count and each
 * cell read fetch the lists again. The table therefore reflects the info object's current contents
 * whenever it is redrawn or told to refresh.
 */
package edu.illinois.mobius.atomic.external.legacy;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

class ColTModel extends AbstractTableModel
{
	private static final long serialVersionUID = -8021811887019339179L;
    protected Vector<String> _names;
    protected Vector<String> _types;
    protected String  _dataName;
    ExternalAtomicInfo _info;
    int _numCols;
    String _colName;

    public ColTModel(ExternalAtomicInfo info, String dataname, String colName, int numCol) 
    {
         _dataName = dataname; //prefix
	 _info = info;
	 _colName = colName;
	 _names = _info.getValues(dataname+"Name");
	 if (numCol == 2)
	   _types = _info.getValues(dataname+"Type");
	 _numCols = numCol;
    }

    @Override
	public int getColumnCount() 
       {
        return _numCols;
       }

    @Override
	public int getRowCount()
    {
      _names = _info.getValues(_dataName+"Name");
      if (_numCols == 2)
        _types = _info.getValues(_dataName+"Type");
      // With no names yet, the table still shows 10 rows, and getValueAt returns an empty string
      // for each of their cells.
      if (_names != null && _names.size() > 0)
	  return _names.size();
      else 
	  return 10;
    }

    @Override
	public Object getValueAt(int r, int c)
      {
      _names = _info.getValues(_dataName+"Name");
      if (_numCols == 2)
        _types = _info.getValues(_dataName+ "Type");
      Object ret = ""; 
      if (_names != null && _names.size() > 0)
        {
	   if (c == 0)
	     ret = _names.elementAt(r);
	   else 
	     ret = _types.elementAt(r);
       }
	   return ret;
      }

      @Override
	public String getColumnName(int c)
      {
	// Column 0 uses the caption passed to the constructor; any other column is headed Type.
	if (c == 0)
	  return _colName;
	else
	  return "Type";
      }
}
