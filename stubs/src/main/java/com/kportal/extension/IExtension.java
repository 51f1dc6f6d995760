// Stand-in for the host portal: an extension and its content types.
package com.kportal.extension;

import java.util.List;

public interface IExtension {

    String getId();

    List<ObjetExtension> getObjets();
}
