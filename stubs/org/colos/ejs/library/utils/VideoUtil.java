// Stand-in for the EJS library's VideoUtil.
package org.colos.ejs.library.utils;

public class VideoUtil {}
