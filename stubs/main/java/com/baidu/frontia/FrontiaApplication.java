// Stand-in for Baidu Frontia's application class: a plain Android Application.
package com.baidu.frontia;

public class FrontiaApplication extends android.app.Application {
}
