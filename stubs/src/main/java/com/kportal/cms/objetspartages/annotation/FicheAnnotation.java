// Stand-in for the host portal: how a content type shows in search boxes.
package com.kportal.cms.objetspartages.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface FicheAnnotation {

    boolean isEncadreRechercheEmbarquable() default true;

    boolean isEncadreRecherche() default true;
}
