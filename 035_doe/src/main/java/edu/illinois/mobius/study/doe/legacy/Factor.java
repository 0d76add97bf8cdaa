package edu.illinois.mobius.study.doe.legacy;

import java.util.Vector;

/**
 * Factor.java: Factor Data Object
 *
 * Contains a Factor Name, Type, and a factor low, high,
 * and fixed flag.
 */
public class Factor {
    private static final boolean Debug = false;

    /** Factor's name (must be unique) */
    private String Name;

    /** Factor's type: currently, string or float (for categorical and
     * numerical factors, respectively) */
    private String Type;

    /** if this is a categorical(false) or numerical(true) factor */
    private boolean Category;

    /** a Vector of Strings containing the low, high,
     * and (if applicable) fixed values of the factor */
    private Vector <String> ValueVector;

    /** an identifying ID for mapping from xml file to factor */
    private String ID;



    /**
     *
     * @param TheName String name of Factor
     * @param TheType String type (currently float/fixed or string/fixed) of Factor
     * @param TheValueVector Vector of String values respective to Factor Type
     * @param TheCategory boolean if this is a categorical(false) or numerical(true) factor
     */
    public Factor( String TheName, String TheType, Vector<String> TheValueVector, boolean TheCategory )
    {
        Name = new String( TheName );
        Type = new String( TheType );
        // The vector is copied, so later changes to the caller's vector do not reach this factor.
        // The returned getValueVector, by contrast, is the live internal vector.
        ValueVector = new Vector<String>( TheValueVector );
        Category = TheCategory;
        // ID stays empty until setID, so getIDName gives ": Name" before then.
        ID = new String();
    }


    /**
     * public String getName: returns the Name of the Factor
     *
     * @return String name of the factor
     */
    public String getName()
    {
        return Name;
    }

    /**
     * public String getType: returns the Type of the Factor
     * @return String type of the factor
     */
    public String getType()
    {
        return Type;
    }
    /**
     * public void setType: sets the Type of the Factor
     */
    public void setType(String TheNewType)
    {
    	// Changes only the type string. Category and the values are left as they are.
    	Type = TheNewType;
    }
    
    /**
     * public boolean getCategory: returns the Category of the Factor
     */
    public boolean getCategory()
    {
        return Category;
    }
    /**
     * public void setCategory: sets the Category of the Factor
     */
    public void setCategory(boolean TheCategory)
    {
    	Category = TheCategory;
    }


    /**
     * public String getIDName(), retuns the "ID: Name" String for the factor
     * @return String ID: Name of the Factor
     */
    public String getIDName()
    {
        return new String( ID + ": " + Name );
    }

    /**
     * public String getID(), Returns the ID String
     */
    public String getID()
    {
        return ID;
    }
    
    /**
     * public void setID(String TheID), sets the ID String
     */
    public void setID( String TheID )
    {
        ID = TheID;
    }



    /**
     * public boolean isFixed: returns a boolean flag whether this is a
     * fixed factor, i.e. whether the ValueVector holds exactly one value
     * @return boolean flag whether this is a fixed factor
     */
    public boolean isFixed()
    {
        // An empty vector counts as not fixed, and so does one with two or more values.
        if( ValueVector.size() == 1 )
            return true;
        return false;
    }//end isFixed();

    /**
     * public boolean isCategorical: returns a boolean flag whether this is a
     * categorical (true) or numerical (false) factor.
     *
     * @return boolean flag whether this is a categorical (true) or numerical (false) factor
     */
    public boolean isCategorical()
    {
        // Category is true for numerical factors, so this returns its negation.
        return !Category;

    }// end isCategorical()

    /**
     * public boolean isNumerical: returns a boolean flag whether this is a
     * numerical factor that is not fixed.  Uses isFixed() method call
     *
     * @return boolean flag whether this is a numerical, non-fixed factor
     */
    public boolean isNumerical()
    {
        // A fixed numerical factor is neither numerical here nor categorical by isCategorical.
        if( Category && ! isFixed() )
            return true;
        return false;
    }// end isNumerical()

    /**
     * public int getNumValues: returns the number of values (Vector Size) in Factor
     * @return int number of Vector values in Factor
     */
    public int getNumValues()
    {
        return ValueVector.size();
    }

    /**
     * public Vector &lt;String&gt; getValueVector: returns Vector of factor values
     * @return  Vector &lt;String&gt; of factor values
     */
    public Vector <String> getValueVector()
    {
        // Callers get the internal vector itself. Changes made through it alter this factor.
        return ValueVector;
    }

    /**
     * public void setValueAt, sets a factor value at a specific index of ValueVector
     * @param String &lt;TheValue&gt; String value to be set in ValueVector
     * @param int      &lt;TheIndex&gt; int index value corresponding to ValueVector
     */
    public void setValueAt( String TheValue, int TheIndex )
    {
        ValueVector.setElementAt( TheValue, TheIndex );
    }

    /**
     * public String getValueAt, returns a factor value at a specific index of ValueVector
     * @param  &lt;TheIndex&gt; int index value corresponding to ValueVector
     * @return String value at &lt;TheIndex&gt; in ValueVector
     *
     */
    public String getValueAt( int TheIndex )
    {
        return ValueVector.elementAt( TheIndex );
    }// end getValueAt()


    /**
     * public String getLowValue, returns the first element in ValueVector, which should be Low
     * @return String Low value for this Factor
     *
     */
    public String getLowValue()
    {
        // Vector.firstElement throws NoSuchElementException when there are no values. For a fixed
        // factor, low and high are the same single value.
        return ValueVector.firstElement();
    }// end getLowValue()

    /**
     * public String getHighValue, returns the last element in ValueVector, which should be High
     * @return String High value for this Factor
     *
     */
    public String getHighValue()
    {
        return ValueVector.lastElement();
    }// end getHighValue()


    /**
     * public String getFixedValue, returns the first and only element in ValueVector,
     * if this is a fixed factor
     * @return String fixed value for this Factor
     *
     */
    public String getFixedValue()
    {
        // Non-fixed factors report "-" rather than their low value.
        if( isFixed() )
            return  getLowValue();
        else
            return "-";
    }// end getFixedValue()


    /**
     * public void setValueVector, sets the ValueVector for this Factor
     * @param String &lt;TheValueVector&gt; Vector of String values
     */
    public void setValueVector( Vector <String> TheValueVector )
    {
        ValueVector = new Vector <String> ( TheValueVector );
    }

    /**
     * public String getHTMLInfo, returns an HTML table row for Factor fields
     * @return String containing HTML Factor info
     */
    public String getHTMLInfo()
    {
        return new String( "<TR><TD>" + ID + "<TD>" + Name + "<TD>" + Type + "<TD>" + getFixedValue() );
    }

    /**
     * public boolean getDecimal(), returns boolean value if Factor Type is Float or Double
     * @return true if Factor Type is Float or Double
     */
    public boolean getDecimal()
    {
        // Only the first letter is checked, and the check is case-sensitive. Any type starting
        // with lowercase "f" or "d" counts as decimal, while "Float" does not.
        if( Type.startsWith("f") || Type.startsWith("d") )
            return true;
        else
            return false;
    }//end getDecimal()

}//end class Factor
