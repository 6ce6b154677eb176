/*
 * Groups service outlets by region. The top-level list holds one entry per region, and each entry
 * pairs a region name with its ServiceNetworkInfo outlets.
 */
package com.elterix.transit.model;

import java.util.List;

public class ServiceNetworkData {
    private List<ServiceNetworkList> serviceStationsList;

    public List<ServiceNetworkList> getServiceStationsList() {
        return serviceStationsList;
    }

    public void setServiceStationsList(List<ServiceNetworkList> serviceStationsList) {
        this.serviceStationsList = serviceStationsList;
    }

    /**
     * A non-static inner class with public fields as well as getters and setters, so code may read
     * or write them either way. An instance needs an enclosing ServiceNetworkData.
     */
    public class ServiceNetworkList{
        public String regionName;
        public List<ServiceNetworkInfo> serviceNetworkList;

        public String getRegionName() {
            return regionName;
        }

        public List<ServiceNetworkInfo> getServiceNetworkList() {
            return serviceNetworkList;
        }

        public void setRegionName(String regionName) {
            this.regionName = regionName;
        }

        public void setServiceNetworkList(List<ServiceNetworkInfo> serviceNetworkList) {
            this.serviceNetworkList = serviceNetworkList;
        }
    }

}
