package edu.cmu.pslc.statisticalCorrectnessModeling.utils.dataStructure;

/**
 * Fit statistics of one training run.
 */
public class TrainingResult {

    private double rmse;
    private double aic;
    private double bic;
    private double logLikelihood;
    private Double studentBlockedCv;
    private Double itemBlockedCv;
    private Double unstratifiedCv;

    /**
     * Each value is -1 when it is not available.
     *
     * @param rmse root mean squared error of the fit
     * @param aic Akaike information criterion
     * @param bic Bayesian information criterion
     * @param logLikelihood log likelihood of the data under the fitted model
     */
    public TrainingResult(double rmse, double aic, double bic, double logLikelihood) {
	this.rmse = rmse;
	this.aic = aic;
	this.bic = bic;
	this.logLikelihood = logLikelihood;
    }

    /**
     * Cross validation results; each is null when that kind of cross validation was not run.
     */
    public void setCVResults(Double studentBlockedCv, Double itemBlockedCv, Double unstratifiedCv) {
	this.studentBlockedCv = studentBlockedCv;
	this.itemBlockedCv = itemBlockedCv;
	this.unstratifiedCv = unstratifiedCv;
    }

    /**
     * AIC, BIC and log likelihood, then whichever of the RMSE and the cross validation results
     * are available.
     */
    public String toString() {
	StringBuffer buffer = new StringBuffer();
	buffer.append("AIC=" + aic + ", BIC=" + bic + ", log likelihood=" + logLikelihood);
	if (rmse != -1)
	    buffer.append(", RMSE=" + rmse);
	if (studentBlockedCv != null)
	    buffer.append(", student blocked CV=" + studentBlockedCv);
	if (itemBlockedCv != null)
	    buffer.append(", item blocked CV=" + itemBlockedCv);
	if (unstratifiedCv != null)
	    buffer.append(", unstratified CV=" + unstratifiedCv);
	return buffer.toString();
    }
}
