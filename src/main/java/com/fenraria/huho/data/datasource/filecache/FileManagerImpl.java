package com.fenraria.huho.data.datasource.filecache;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

/**
 * Every name is resolved against the app's private files directory.
 */
@Singleton
public class FileManagerImpl implements FileManager {

  Context context;

  @Inject
  public FileManagerImpl(Context context) {
    this.context = context;
  }

  @Override
  public final void writeFile(String fileName, InputStream inputStream) {
    // No stream (a download that could not start): nothing is written, so no empty file remains.
    if (inputStream == null) return;
    // An existing file with this name is overwritten, not appended to.
    File file = new File(context.getFilesDir(), fileName);
    try {
      FileOutputStream outputStream = new FileOutputStream(file);
      try {
        byte[] buffer = new byte[4096];
        int bytes;
        // read returns -1 at end of stream; only the bytes actually read are written, so a short
        // last chunk is copied exactly.
        while ((bytes = inputStream.read(buffer)) != -1) {
          outputStream.write(buffer, 0, bytes);
        }
        outputStream.flush();
      } finally {
        // only the output stream is closed here; the input stream is left open
        outputStream.close();
      }
    } catch (IOException e) {
      // A partly written file is removed, so it is never taken for a complete one; the caller
      // then finds no file.
      e.printStackTrace();
      file.delete();
    }
  }

  @Override
  public final InputStream openFile(String fileName) {
    FileInputStream fileInputStream = null;
    File file = new File(context.getFilesDir(), fileName);
    try {
      fileInputStream = new FileInputStream(file);
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    }
    // Null when the file cannot be opened; otherwise the caller must close the stream.
    return fileInputStream;
  }

  @Override
  public final void renameFile(String initialName, String finalName) {
    File initialFile = new File(context.getFilesDir(), initialName);
    File finalFile = new File(context.getFilesDir(), finalName);
    // Never overwrites: if the target name exists, nothing is renamed.
    if (!finalFile.exists()) {
      initialFile.renameTo(finalFile);
    }
  }

  @Override
  public final boolean fileExists(String fileName) {
    File file = new File(context.getFilesDir(), fileName);
    return file.exists();
  }

  @Override
  public final Observable<Boolean> clearCache() {
    // Nothing is deleted until subscription, and each subscription deletes again.
    return Observable.create(subscriber -> {
      File rootDir = context.getFilesDir();
      if (rootDir.exists()) {
        File filesToDelete[] = rootDir.listFiles();
        for (File fileToDelete : filesToDelete) {
          fileToDelete.delete();
        }
      }
      subscriber.onNext(true);
      subscriber.onCompleted();
    });
  }
}
