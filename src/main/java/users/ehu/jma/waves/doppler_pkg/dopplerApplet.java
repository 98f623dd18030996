package users.ehu.jma.waves.doppler_pkg;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * Applet entry point. It builds the doppler model, its simulation and its view, and ties them to
 * this launcher.
 */
public class dopplerApplet extends LauncherApplet {

  static {
    OSPRuntime.loadTranslatorTool = false; // Does not allow loading different language files (*.trl)
    OSPRuntime.loadVideoTool      = false; // Does not allow importing video files (*.avi,*.mov)
    OSPRuntime.loadDataTool       = false; // Does not allow loading the data tool (displaying the data contained in a file)
    OSPRuntime.loadExportTool     = false; // Does not allow exporting html or pdf files
  }
          
  public void init() {
    super.init();
    // The same resource folder is registered three ways, so files resolve from the applet jar, the
    // code base or a relative path.
    ResourceLoader.addAppletSearchPath("/users/ehu/jma/waves/");
    ResourceLoader.addSearchPath(getCodeBase()+"users/ehu/jma/waves/");
    ResourceLoader.addSearchPath("users/ehu/jma/waves/");
    // These pages are registered before the model is built, because the simulation constructor
    // adds description pages under these same names.
    doppler._addHtmlPageInfo("Introduction", "_default_", "Introduction", "./doppler_Intro_1.html"); 
  	doppler._addHtmlPageInfo("Activities", "_default_", "Activities", "./doppler_Intro_2.html"); 
  	doppler._addHtmlPageInfo("Author", "_default_", "Author", "./doppler_Intro_3.html"); 
    
    if (getParentFrame()!=null) {
      _model = new doppler("Main",getParentFrame(),getCodeBase(),this,null,true);
      _simulation = _model._getSimulation();
      _view = _model._getView();
    } else {
      _model = new doppler(null,null,getCodeBase(),this,null,true);
      _simulation = _model._getSimulation();
      _view = _model._getView();
    }
    _simulation.initMoodle();
  }

  public void _reset() {
    ((doppler) _model)._reset();
  }
  
  public void _initialize() {
    ((doppler) _model)._initialize();
  }
  
  public void stop() {
    _model.getSimulation().onExit();
  }
}
