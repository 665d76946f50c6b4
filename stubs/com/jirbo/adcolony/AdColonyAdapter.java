// Stand-in for Google's AdColony mediation adapter (Google Maven only): named as the target of a request's extras bundle.
package com.jirbo.adcolony;

public class AdColonyAdapter {}
