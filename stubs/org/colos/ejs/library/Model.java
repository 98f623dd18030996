// Stand-in for the EJS library's Model.
package org.colos.ejs.library;

import java.util.HashMap;

public abstract class Model {
  static final HashMap<String, String[]> pages = new HashMap<>();

  public static void _addHtmlPageInfo(String name, String locale, String title, String path) {
    pages.put(name, new String[] {title, path});
  }

  public Simulation getSimulation() { return _getSimulation(); }
  public abstract Simulation _getSimulation();
  public abstract View _getView();
  public abstract LauncherApplet _getApplet();
  public abstract void _reset();
  public abstract void _step();
}
