/*
 * Holds one URL string, fixed at construction and returned by its getter.
 */
package de.mibetix.pos.planet;

public class EndPoint {
   private final String urlString;
   
   

   public EndPoint(String urlString) {
      this.urlString = urlString;
   }



   public String getUrlString() {
      return urlString;
   }

   
}
