/*
 * Builds and configures the Doppler model's simulation. The constructor links the model to a
 * single view named "Main", sets the frame rate and steps per display, turns on autoplay,
 * registers three description pages and then applies a locale. setViewLocale sets titles, sizes,
 * number formats, tooltips and button images on named view elements before handing over to the
 * superclass. initMoodle opens a Moodle connection only when the applet carries all six required
 * parameters.
 */
package users.ehu.jma.waves.doppler_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.MoodleConnection;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtil;

/** 
 * The simulation object. It specifies the different views and sets the look of each view.
 * 
 */
//- ======================  dopplerSimulation  ============================

class dopplerSimulation extends Simulation {

	/**
	 * Holds the same object that is stored in m._view, typed as dopplerView so setViewLocale can
	 * look up its elements by name.
	 */
	private dopplerView mMainView;
  
  public dopplerSimulation(doppler m, String viewName, Frame parent, URL codeBase, boolean haveView) {
    videoUtil = new VideoUtil();
    // Under-EJS mode is on only when the system property osp_ejs is exactly "true"; any exception
    // while reading the property falls back to false.
    try {
      setUnderEjs( "true".equals(System.getProperty("osp_ejs")) );
    } catch (Exception exc) {
      setUnderEjs(false);
    }
    setCodebase( codeBase );
    setModel(m);
    // Both the model's simulation and view fields are set here, so later code that goes through m
    // reaches this simulation and its view.
    m._simulation = this;
    mMainView = m._view = new dopplerView(this,viewName,parent);
    setView(m._view);
    // Window capture runs only when the model reports it is running as an applet.
    if (m._isApplet()) m._getApplet().captureWindow(m,"Main");
    this.setFPS(20);
	setStepsPerDisplay(m._getPreferredStepsPerDisplay());
    // The order differs by case: with a view, autoplay is turned on before reset; without one,
    // reset runs first.
    if (haveView) { setAutoplay(true); reset(); }
    else {reset();setAutoplay(true);}
    // These three names are the keys the applet registers with doppler._addHtmlPageInfo.
    addDescriptionPage("Introduction", 679, 297, true);  // Description page is told this is the main page
    addDescriptionPage("Activities", 679, 297, true);  // Description page is told this is the main page
    addDescriptionPage("Author", 679, 297, true);  // Description page is told this is the main page
    // Runs after all three pages are added, so the rebuilt panel includes each of them.
    recreateDescriptionPanel();
    // An applet "locale" parameter takes priority; otherwise the current locale item is applied
    // again.
    if (m._getApplet()!=null && m._getApplet().getParameter("locale")!=null) setLocaleItem(LocaleItem.getLocaleItem(  m._getApplet().getParameter("locale") ), false);
    else setLocaleItem(getLocaleItem() ,false);
  }

  /**
   * Lists one window, matching the single "Main" view built in the constructor.
   */
  public List<String> getWindowsList() {
    List<String> list = new ArrayList<>();
    list.add("Main");
    return list;
  }
  
  public String getMainWindow() {
    return "Main";
  }
	  
  /**
   * Sets the locale for the view
   */
  protected void setViewLocale() {
	// Each call looks up a view element by name, and chained setProperty calls set its displayed
	// text, size or format in turn.
	mMainView.getConfigurableElement("Main").setProperty("title", "Doppler effect").setProperty("size", "640,480");
	mMainView.getConfigurableElement("Top");
	mMainView.getConfigurableElement("Up").setProperty("size", "0,400");
	mMainView.getConfigurableElement("Space").setProperty("tooltip", "Use the mouse to move the detector");
	mMainView.getConfigurableElement("Waves");
	mMainView.getConfigurableElement("Source");
	mMainView.getConfigurableElement("Detector");
	mMainView.getConfigurableElement("Down").setProperty("size", "0,200");
	mMainView.getConfigurableElement("Times").setProperty("title", "Emissions and detections").
			setProperty("xFormat", "t = 0.###").
			setProperty("tooltip", "Times at which emissions and detections happen");
	mMainView.getConfigurableElement("EmissionTimes");
	mMainView.getConfigurableElement("DetectionTimes");
	mMainView.getConfigurableElement("Time");
	mMainView.getConfigurableElement("Bottom");
	mMainView.getConfigurableElement("Cursors");
	mMainView.getConfigurableElement("c").setProperty("format", "c = 0.##").
			setProperty("tooltip", "Sound speed");
	mMainView.getConfigurableElement("v").setProperty("format", "v = 0.##").
			setProperty("tooltip", "Source velocity");
	mMainView.getConfigurableElement("T").setProperty("format", "T = 0.##").
			setProperty("tooltip", "Period (in the source system)");
	mMainView.getConfigurableElement("x").setProperty("format", "x = 0.##").
			setProperty("tooltip", "x coordinate of the detector");
	mMainView.getConfigurableElement("y").setProperty("format", "y = 0.##").
			setProperty("tooltip", "y coordinate of the detector");
	mMainView.getConfigurableElement("ux").setProperty("format", "dx/dt = 0.##").
			setProperty("tooltip", "x component of the detector velocity");
	mMainView.getConfigurableElement("uy").setProperty("format", "dy/dt = 0.##").
			setProperty("tooltip", "y component of the detector velocity");
	mMainView.getConfigurableElement("Buttons");
	mMainView.getConfigurableElement("Vx").setProperty("format", "Vx = 0.##").
			setProperty("tooltip", "x component of the wind velocity");
	mMainView.getConfigurableElement("Vy").setProperty("format", "Vy = 0.##").
			setProperty("tooltip", "y component of the wind velocity");
	// The Java escape gives the text $\Delta$t, a TeX-style label.
	mMainView.getConfigurableElement("dt").setProperty("format", "$\\Delta$t = 0.###").
			setProperty("tooltip", "Animation step length");
	mMainView.getConfigurableElement("startButton").setProperty("tooltip", "Start and stop the simulation.").
			setProperty("imageOn", "/org/opensourcephysics/resources/controls/images/play.gif").
			setProperty("imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif");
	mMainView.getConfigurableElement("stepButton").setProperty("image", "/org/opensourcephysics/resources/controls/images/stepforward.gif").
												setProperty("tooltip", "Step the simulation.");
	mMainView.getConfigurableElement("initButton").setProperty("image", "/org/opensourcephysics/resources/controls/images/initial.gif").
			setProperty("mnemonic", "i").setProperty("tooltip", "Set t = 0 and select initial conditions");
	mMainView.getConfigurableElement("resetButton").setProperty("image", "/org/opensourcephysics/resources/controls/images/reset.gif").
			setProperty("mnemonic", "h").setProperty("tooltip", "Reset initial settings");
    // Runs after the element-specific properties above are set.
    super.setViewLocale();
  }
  
  /**
   * Initializes the connection to the Moodle server
   */
  public LauncherApplet initMoodle() {
  	// May return null, for example outside an applet, and the null check below covers that case.
  	LauncherApplet applet = super.initMoodle();
		// All six parameters must be non-null; if any one is missing, no connection is created and
		// moodle keeps its previous value.
		if (applet!=null && applet.getParameter("moodle_upload_file")!=null &&
				applet.getParameter("ejsapp_id")!=null 	&&
				applet.getParameter("user_id")!=null 		&&
				applet.getParameter("context_id")!=null &&
				applet.getParameter("language")!=null		&&
				applet.getParameter("username")!=null		) { // Moodle connection
			moodle = new MoodleConnection(applet,this);					   
		}  	
  	// The applet is returned whether or not a Moodle connection was made.
  	return applet;
  }
  
}
