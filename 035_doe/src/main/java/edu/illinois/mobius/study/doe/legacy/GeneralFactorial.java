package edu.illinois.mobius.study.doe.legacy;

import java.util.Vector;

/*
<b>Summary:</b> Part of the computation engine to determine the run table of the experiment.<br>
<b>Description:</b> This computation engine provides the factor levels of every experiment of a General Full Factorial
Model, where every combination of the values of the non-constant factors is one experiment.
*/

public class GeneralFactorial{

    /**Reference to the Info object that contains the information this Engine needs (namely the list of factors).*/
    private DOEStudyInfo Info;

    /**
    The constructor for this class that merely sets the member.
    @param TheInfo The Info object that contains the information this Engine needs (namely the list of factors).
    */
    public GeneralFactorial(DOEStudyInfo TheInfo){
        Info = TheInfo;
    }//end of constructor

    /**
    Gets the number of experiments in a general factorial model.
    @return The number of experiments in a general factorial model.
    */
    public int getNumExperiments(){

        //Get the vector of factors and cycle through each one of them.
        Vector<Factor> Factors = Info.getFactors();
        int NumFactors = Factors.size();
        // This is the product of every factor's value count, fixed factors included, for example
        // counts 2, 3 and a fixed factor counting 1 give 6. Any count of zero gives 0, and the int
        // product wraps past 2^31-1.
        int NumExperiments = 1;
        for (int i=0; i<NumFactors; i++){
            NumExperiments *= Factors.elementAt(i).getNumValues();
        }

        System.out.println("** GeneralFactorial.getNumExperiments() returning "+NumExperiments);
        return NumExperiments;

    }//end of getNumExperiments

    /**
    An experiment consists of all of the factors being assigned specific values.  This method constructs the experiments for
    a general factorial model.
    @return A list of the factor levels for each factor and experiment configuration.  The dimensions of the Vector are
    (K)x(N), where K is the number of non-constant factors and N is the number of experiments.
    */
    public Vector<Vector<String>> getFactorLevelMatrix(){

        //Get the list of factors.
        Vector<Factor> Factors = Info.getFactors();
        int numFactors = Factors.size();

        //Create the empty matrix to be returned by eventually filling it with columns.
        Vector<Vector<String>> Result = new Vector<Vector<String>>();

        //Cycle through all of the factors and make a separate column for each factor.
        int RepeatSize = getNumExperiments();
        // RepeatSize starts at the run count and is divided by each varying factor's count, while
        // GroupSize is multiplied by it. Each column repeats every value GroupSize times in a row
        // and cycles that block RepeatSize times, so the first varying factor changes fastest.
        int GroupSize = 1;
        for (int i=0; i<numFactors; i++) {

            //The current Factor being modified.
            Factor CurrentFactor = Factors.elementAt(i);

            //If this is not a treatment factor, then do not add the information to the design matrix.
            if (CurrentFactor.isFixed()) {
                // Fixed factors get no column but still count in getNumExperiments, so a column's
                // length equals the run count only when each fixed factor counts one value.
                continue;
            }

            //Construct the column vector to add onto the matrix.
            Vector<String> CurrentFactorValues = CurrentFactor.getValueVector();
            int NumCurrentFactorValues = CurrentFactorValues.size();
            // For example, with A={a1,a2}, B={b1,b2,b3} and 6 runs, A gets RepeatSize 3 and
            // GroupSize 1, giving a1 a2 a1 a2 a1 a2. B then gets RepeatSize 1 and GroupSize 2,
            // giving b1 b1 b2 b2 b3 b3. A varying factor with no values makes this an integer
            // division by zero.
            RepeatSize/=NumCurrentFactorValues;
            Vector<String> ColumnVector = new Vector<String>();
            for (int j=0; j<RepeatSize; j++) {
                for (int k=0; k<NumCurrentFactorValues; k++) {
                    for (int l=0; l<GroupSize; l++) {
                        ColumnVector.add(CurrentFactorValues.elementAt(k));
                    }
                }
            }//done constructing the column vector

            //Add the column onto the matrix.
            GroupSize *= NumCurrentFactorValues;
            // The result is indexed by column first, as Result.get(varying factor).get(run).
            Result.add(ColumnVector);

        }

        return Result;

    }//end of getFactorLevelMatrix

}//end of class GeneralFactorial
