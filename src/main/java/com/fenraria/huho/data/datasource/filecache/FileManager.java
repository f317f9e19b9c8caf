/*
 * Contract for writing, opening, renaming and checking named files, plus an Observable that clears
 * the whole cache.
 */
package com.fenraria.huho.data.datasource.filecache;

import java.io.InputStream;

import rx.Observable;

public interface FileManager {

  void writeFile(String fileName, InputStream input);
  InputStream openFile(String fileName);

  void renameFile(String initialName, String finalName);
  boolean fileExists(String fileName);

  Observable<Boolean> clearCache();
}
