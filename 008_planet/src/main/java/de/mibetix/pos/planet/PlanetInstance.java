package de.mibetix.pos.planet;

/**
 * One tenant's settings, including its database name and optional card validation end point. With
 * the one-argument constructor, cardValid stays false.
 */
public class PlanetInstance {
   protected Integer tenantNo;
   protected boolean cardValid;

   public PlanetInstance(Integer tenantNo) {
      this.tenantNo = tenantNo;
   }

   public PlanetInstance(Integer tenantNo, boolean cardValid) {
      this.tenantNo = tenantNo;
      this.cardValid = cardValid;
   }

   public Integer getTenantNo() {
      return this.tenantNo;
   }

   public void setTenantNo(Integer tenantNo) {
      this.tenantNo = tenantNo;
   }

   public boolean isCardValid() {
      return this.cardValid;
   }

   /**
    * tenantNo must not be null, because switching on a null Integer throws NullPointerException.
    * Tenants 2 and 3 share one demo database name.
    */
   public String getDatabaseName() {
      // as default value the regular prod db
      switch (this.tenantNo) {
         case 2:  // Demo
         case 3:  // Demo
            return "db_pos_planet_demo";
         case 4:
            return "db_pos_planet_demo_4";
         case 5:
            return "db_pos_planet_dev_5";
         case 7:
            return "db_pos_planet_dev_7";
         case 8:
            return "db_pos_planet_demo_8";
         case 9:
            return "db_pos_planet_demo_9";
      } 
      // Unlisted tenants get a production name, e.g. tenant 12 gives
      // "db_pos_planet_production_12".
      return "db_pos_planet_production_" + this.tenantNo;
   }


   /**
    * gets end point for card validation <br>
    * (null means no card validation)
    * 
    * @return EndPoint
    */
   public EndPoint getCardValidationEndPoint() {
      // Only tenant 20 gets an end point, and each call builds a new EndPoint.
      switch (this.tenantNo) {
         case 20:
            return new EndPoint("http://card-prod.example/servlet");
      }
      return null;
   }
}
