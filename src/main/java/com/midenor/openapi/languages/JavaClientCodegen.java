/*
 * Customizes the stock OpenAPI Generator Java client generator, registered under the name
 * javaClient. It reads templates from its own javaClient template set and generates no model or
 * API test files. It adds an iffile lambda for templates to use. It also removes the swagger
 * ApiModel and ApiModelProperty imports from models when the chosen library is resttemplate or
 * webclient.
 */
package com.midenor.openapi.languages;

import io.swagger.v3.oas.models.media.Schema;

import java.util.HashSet;
import java.util.Set;

import org.openapitools.codegen.CodegenModel;
import org.openapitools.codegen.CodegenProperty;

public class JavaClientCodegen extends org.openapitools.codegen.languages.JavaClientCodegen {

    // Libraries for which the swagger ApiModel/ApiModelProperty imports are dropped
    private final Set<String> librariesWithoutApiModel = new HashSet<>();

    public JavaClientCodegen() {
        librariesWithoutApiModel.add("resttemplate");
        librariesWithoutApiModel.add("webclient");

        templateDir = "javaClient";
        embeddedTemplateDir = "javaClient";
        // Emptying these template maps means no test file is produced for any model or API.
        modelTestTemplateFiles.clear();
        apiTestTemplateFiles.clear();
    }

    @Override
    public void processOpts() {
        super.processOpts();
        // Placed after super.processOpts, so the key is added once the parent has finished its
        // option setup.
        additionalProperties.put("iffile", new ifFileLambda());
    }

    @Override
    public void postProcessModelProperty(CodegenModel model, CodegenProperty property) {
        super.postProcessModelProperty(model, property);
        // getLibrary must match a set entry exactly, so only resttemplate and webclient skip these
        // imports.
        if (librariesWithoutApiModel.contains(getLibrary())) {
            model.imports.remove("ApiModelProperty");
            model.imports.remove("ApiModel");
        }
    }

    @Override
    public CodegenModel fromModel(String name, Schema schema) {
        CodegenModel codegenModel = super.fromModel(name, schema);
        // The same removal runs once per whole model, in addition to once per property.
        if (librariesWithoutApiModel.contains(getLibrary())) {
            codegenModel.imports.remove("ApiModel");
            codegenModel.imports.remove("ApiModelProperty");
        }
        return codegenModel;
    }

    @Override
    public String getName() {
        return "javaClient";
    }
}
