package edu.illinois.mobius.solver.simulator.legacy;

import edu.illinois.mobius.reward.pv.legacy.VariableInfoClass;
import edu.illinois.mobius.solver.legacy.ResultsObject;
import edu.illinois.mobius.solver.legacy.VarianceResultsObject;

import java.util.Vector;

/**
 * Accumulates running power sums of one performance variable's observations and reports its sample
 * variance, a confidence interval for it, and whether that interval is narrow enough.
 */
public class VarianceCalculationObject extends BaseCalculationObject
{
	double TheVariance;
	double TheConfidenceInterval;
	int NumberOfObservations = 0;
	int batchCount; // for batch methods
	DataObject TheNewData; //Used as a convenience object
	boolean Converged;
	int DataCount;
	boolean SSSimFlag;
	boolean JackknifeVar;

	//running moment sums for the variance calculation
	double FirstMomentSum;
	double SecondMomentSum;
	double ThirdMomentSum;
	double FourthMomentSum;
	double VarianceMean;
	double VarianceGamma; //Variance of jack knife samples
	double ZVariance; //this is the variance used in the TDist for CInterval calculations

	public VarianceCalculationObject(int PVNum,VariableInfoClass TheVariableInfoClass, int ExpNum, SimInfoClass TheInfo)
	{
		super(PVNum, TheVariableInfoClass, ExpNum, TheInfo);

		TheVariableInfo = TheVariableInfoClass;//Included in base class

		//this is a straight sample variance calculation. No points are chosen for jackknifing.
		// Initialize sums to zero here.
		FirstMomentSum = 0.0;
		SecondMomentSum = 0.0;
		ThirdMomentSum = 0.0;
		FourthMomentSum = 0.0;

		batchCount = 0; // for batch means 
	}

	@Override
	public boolean Update(Vector<DataObject> TheNewDataList, int NumberToUpdate, long MinBatches, long MaxBatches)
	{
		// Each observation adds to the four power sums. Once MaxBatches observations are counted,
		// further data is ignored.
		if(NumberOfObservations<MaxBatches)
		{
			for(int j=0;j<NumberToUpdate && NumberOfObservations!=MaxBatches;j++)
			{
				TheNewData=TheNewDataList.elementAt(j);
				DataCount=TheNewData.getLength(PVNumber);
				for(int i=0;i<DataCount && NumberOfObservations<MaxBatches;i++)
				{
					NumberOfObservations++;
					double Value = TheNewData.get(PVNumber, 1, i);
					FirstMomentSum += Value;
					double ValueSqr = Value * Value;
					SecondMomentSum += ValueSqr;
					ThirdMomentSum += ValueSqr * Value;
					FourthMomentSum += ValueSqr * ValueSqr;
				}
				if(NumberOfObservations>2) //need three samples for these calculations
				{

					double x1 = FirstMomentSum;
					double x2 = SecondMomentSum;
					double x3 = ThirdMomentSum;
					double x4 = FourthMomentSum;
					double n = NumberOfObservations;


					// Sample variance from the sums. Example: values 1, 2, 3 give x1=6, x2=14,
					// n=3, so (14-36/3)/2 = 1.
					TheVariance=(x2-(x1*x1)/n)/(n-1.0);

					// This is computed only from the four power sums and n. It divides by n-2,
					// hence the three-sample guard above.
					ZVariance = VarianceOffset*(((n*((3.0*x2*x2)+(n*x4)-4.0*x3*x1))/((n-2.0)*(n-2.0)))-((4.0*(n*x2-(x1*x1))*(n*x2-(x1*x1)))/(n*(n-2.0)*(n-2.0))))/((n-1.0));


					if((TheVariance) < -1e-10) //round-off error?
					{
						System.out.println("Error, Negative Sample Variance! (VCO)");
					}

					if(ZVariance < -1e-10)
					{
						System.out.println("Error, Negative Confidence Interval!");
					}
				}
				else//Otherwise use default
				{
					// With fewer than three observations, zero is used instead of dividing by n-2
					// when that is zero or negative.
					ZVariance=0.0;
				}
			}
			// Checked once after the whole batch list, not after each data object.
			if(Double.isNaN(TheVariance))
			{
				System.out.println("Losing Precision on Variance, " + TheVariableInfo.getName() + "! " + TheVariance);
			}
			if(Double.isNaN(ZVariance))
			{
				System.out.println("Losing Precision on ZVariance, " + TheVariableInfo.getName() + "! " +ZVariance);
			}

			double TDistSample;

			if(NumberOfObservations>30)//beyond 30 observations the table's row 31 is used
			{
				TDistSample=TDistributionObject.Array[31][TheVariableInfo.getConfidenceLevel()];
			}
			else
			{
				// The row is the observation count and the column is the configured confidence
				// level.
				TDistSample=TDistributionObject.Array[NumberOfObservations][TheVariableInfo.getConfidenceLevel()];
			}
			TheConfidenceInterval  = TDistSample*Math.sqrt(ZVariance/NumberOfObservations);
			double RequiredConfidenceLevel;
			if(TheVariableInfo.isRelativeConfidenceInterval()) //asking for relative confidence interval
			{
				// Relative mode makes the required width a fraction of the current variance
				// estimate.
				RequiredConfidenceLevel = TheVariance * TheVariableInfo.getConfidenceInterval(); 
			}
			else
			{
				RequiredConfidenceLevel = TheVariableInfo.getConfidenceInterval();
			}
			Converged = TheConfidenceInterval <=RequiredConfidenceLevel; 

			// Convergence only ends the run once MinBatches is reached, and reaching MaxBatches
			// ends it either way.
			boolean Done = (Converged && NumberOfObservations >=MinBatches) || NumberOfObservations >=MaxBatches; 
			return (Done);//indicate to calling replication-processor whether we are done
		}
		else //maximum number of observations already reached
		{
			return true;
		}
	}

	@Override
	public long getBatches() {
		// Each individual observation counts as one batch here.
		return NumberOfObservations;
	}

	@Override
	public ResultsObject Calculate() //return a ResultsObject
	{
		return new VarianceResultsObject(PVNumber, //package variance, name, estimate, confidence interval, converged
				TheVariableInfo.getName(),
				TheVariance, TheConfidenceInterval,Converged,StartTime,StopTime);
	}

	//accessors
	public double getVariance()
	{
		return TheVariance;
	}
	public double getConfidenceInterval()
	{
		return TheConfidenceInterval;
	}
	public boolean getConverged()
	{
		return Converged;
	}
}
