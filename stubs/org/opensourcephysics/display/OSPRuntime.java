// Stand-in for Open Source Physics' OSPRuntime.
package org.opensourcephysics.display;

public class OSPRuntime {
  public static boolean loadTranslatorTool, loadVideoTool, loadDataTool, loadExportTool;
}
