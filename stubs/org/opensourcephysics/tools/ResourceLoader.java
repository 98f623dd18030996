// Stand-in for Open Source Physics' ResourceLoader.
package org.opensourcephysics.tools;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;

public class ResourceLoader {
  private static final ArrayList<String> paths = new ArrayList<>();

  public static void addAppletSearchPath(String path) { paths.add(path); }

  public static void addSearchPath(String path) { paths.add(path); }

  // The first file of that name along the paths, read as text
  public static String getText(String name) {
    for (String p : paths) try {
      return new String((p.startsWith("/") ? ResourceLoader.class.getResource(p + name.replace("./", ""))
          : new URL(new File("").toURI().toURL(), p + name)).openStream().readAllBytes());
    } catch (Exception e) {}
    return null;
  }
}
