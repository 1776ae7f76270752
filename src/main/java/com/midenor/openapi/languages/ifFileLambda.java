package com.midenor.openapi.languages;

import com.samskivert.mustache.Mustache;
import com.samskivert.mustache.Template;

import java.io.IOException;
import java.io.Writer;

/**
 * Mustache lambda that replaces any rendered type containing "File" with Spring's Resource type.
 */
public class ifFileLambda implements Mustache.Lambda {

  @Override
  public void execute(Template.Fragment frag, Writer out) throws IOException {
    String content = frag.execute();
    // Substring match, so "List<File>" or "MultipartFile" is replaced as a whole, dropping any
    // wrapping type.
    if (content.contains("File")) {
      out.write("org.springframework.core.io.Resource");
    } else {
      out.write(content);
    }
  }
}
