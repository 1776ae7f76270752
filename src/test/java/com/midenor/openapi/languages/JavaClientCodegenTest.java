/*
 * Tests the javaClient generator in two ways: one test renders an iffile template against the
 * codegen's properties, and the others run full generation into a temp directory and inspect the
 * written files. The generate helper uses one spec and swagger1 annotations for every run, so only
 * the library differs between runs.
 */
package com.midenor.openapi.languages;

import static org.junit.Assert.*;

import com.samskivert.mustache.Mustache;
import com.samskivert.mustache.Template;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.openapitools.codegen.DefaultGenerator;
import org.openapitools.codegen.config.CodegenConfigurator;

public class JavaClientCodegenTest {

    private static final String MODEL = "src/main/java/org/openapitools/client/model/Pet.java";

    @Test
    public void iffileRendersFileTypesAsResource() {
        JavaClientCodegen codegen = new JavaClientCodegen();
        codegen.processOpts();
        // The properties are copied after processOpts so the template context holds what it
        // registered, including iffile. Working on a copy lets the test add type without touching
        // the codegen's own map.
        Map<String, Object> context = new HashMap<>(codegen.additionalProperties());
        // Triple braces keep type unescaped, so angle brackets such as those in List<File> are not
        // HTML-escaped.
        Template template = Mustache.compiler().compile("{{#iffile}}{{{type}}}{{/iffile}}");
        context.put("type", "List<File>");
        assertEquals("org.springframework.core.io.Resource", template.execute(context));
        context.put("type", "String");
        assertEquals("String", template.execute(context));
    }

    @Test
    public void resttemplateWritesClientWithoutTestsOrSwaggerImports() throws Exception {
        Path out = generate("resttemplate");
        assertTrue(Files.exists(out.resolve("src/main/java/org/openapitools/client/api/DefaultApi.java")));
        // The resttemplate library must not emit any src/test directory.
        assertFalse(Files.exists(out.resolve("src/test")));
        assertFalse(Files.readString(out.resolve(MODEL)).contains("io.swagger.annotations"));
    }

    @Test
    public void otherLibrariesKeepSwaggerImports() throws Exception {
        assertTrue(Files.readString(generate("native").resolve(MODEL)).contains("io.swagger.annotations.ApiModel;"));
    }

    private static Path generate(String library) throws Exception {
        // Each run gets a fresh temp directory, so runs never see each other's files.
        Path out = Files.createTempDirectory("client");
        new DefaultGenerator().opts(new CodegenConfigurator().setGeneratorName("javaClient").setLibrary(library)
                .setInputSpec("src/test/resources/api.yaml").setOutputDir(out.toString())
                .addAdditionalProperty("annotationLibrary", "swagger1").toClientOptInput()).generate();
        return out;
    }
}
