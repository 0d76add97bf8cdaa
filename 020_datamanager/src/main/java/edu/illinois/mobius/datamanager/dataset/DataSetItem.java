/*
 * Holds one data set: a list of column names plus rows kept in a TableDataStructure, and converts
 * them to and from comma-separated text. saveItem writes the names on one line, each followed by a
 * comma, then every cell value on a second line, ending with the "end" marker. loadItem feeds a
 * split line back through TableDataStructure.add, which reads values until "end", so
 * setColumnNames must run first.
 */
package edu.illinois.mobius.datamanager.dataset;

import java.util.LinkedList;

public class DataSetItem {
	
	private LinkedList<String> columnNames;
	private TableDataStructure data = new TableDataStructure();
	
	
	public DataSetItem() { columnNames = new LinkedList<String>(); }
	
	
	public void add(LinkedList<String> headerNames,LinkedList<String> tableItems)
	{
		data.add(headerNames, tableItems);
	}
	
	public void removeRow(int selected)
	{
		data.remove(selected);
	}
	
	public void addColumns(LinkedList<String> nameOfColumns)
	{	
		for(int i=0;i<nameOfColumns.size();i++)
		{
			// Names already present are skipped: merging {a,b} into {b,c} gives {b,c,a}.
			if(columnNames.contains(nameOfColumns.get(i)) == false )
				columnNames.add(nameOfColumns.get(i));
		}
		
	}
	
	public String saveItem()
	{
		String temp = new String();
		for(int i=0;i<columnNames.size();i++)
			temp = temp.concat(columnNames.get(i) + ",");
		
		temp = temp.concat("\n");
		
		LinkedList<String> tableData = data.returnData(columnNames);
		
		for(int i=0;i<tableData.size();i++)
			temp = temp.concat(tableData.get(i)+ ",");
		
		return temp;
	}
	
	public LinkedList<String> returnData()
	{
		return data.returnData(columnNames);
	}

	
	public void loadItem(String line)
	{
		String[] words;
		words = line.split(",");
		
		LinkedList<String> temp = new LinkedList<String>();
		
		for(int i=0;i<words.length;i++)
		   temp.add(words[i]);
		
		// The line must contain the "end" token that saveItem writes, because add stops only on
		// that token.
		data.add(columnNames, temp);	
	}
	
	public void setColumnNames(String line)
	{	
		String[] words;
		words = line.split(",");
		for(int i=0;i<words.length;i++)
		{
		   // Unlike addColumns, this appends without checking for duplicates.
		   columnNames.add(words[i]);
		  
		}
	}
	
	public LinkedList<String> getColumnNames()
	{
		return columnNames;
			
	}
	
}
