-- Schema, sample data and the SOAP methods of the SOAP stand-in (stubs/server/stubs/SoapStandIn.java).
-- A statement headed by "-- @method" (or "-- @Path:method") answers that SOAP method; :NAME is the request's element NAME.
-- Column labels are the result fields the app reads (quote the lower-case ones). Dates are yyyyMMdd text.

-- ============================== accounts (the five logins) ==============================
CREATE TABLE USERS (ROLE VARCHAR(10), ID VARCHAR(20), PW VARCHAR(20), EMNAME VARCHAR(40), DEPARTCD VARCHAR(10),
	EMCODE VARCHAR(10), CHG_CODE VARCHAR(10), BROKER VARCHAR(10), USE_YN CHAR(1), KIND VARCHAR(2), STORE_NO VARCHAR(4),
	EMCHUL_CODE VARCHAR(10), PRIMARY KEY (ROLE, ID));
INSERT INTO USERS VALUES
	('employ', 'emp01', '1111', '이채용', '2210', 'E001', NULL, NULL, NULL, NULL, NULL, NULL),
	('broker', 'broker01', '1111', '김중매', '2100', 'B001', '2060', 'B001', 'Y', '1', '01', NULL),
	('broker', 'broker02', '2222', '박중매', '2100', 'B002', '2050', NULL, 'N', '2', '02', NULL),
	('chulha', 'chulha01', '1111', '최출하', '3100', 'C001', NULL, NULL, NULL, NULL, NULL, 'C001'),
	('farmer', 'farmer01', '1111', '정농가', '4100', 'F001', NULL, NULL, NULL, NULL, NULL, 'C001'),
	('nojo', 'nojo01', '1111', '한조합', '5100', 'N001', '701', NULL, NULL, NULL, NULL, NULL),
	('nojo', 'nojo02', '2222', '서조합', '5100', 'N002', '702', NULL, NULL, NULL, NULL, NULL);

-- @JAServiceEmploy:getLogIn
SELECT ID AS EMID, EMNAME, DEPARTCD FROM USERS WHERE ROLE = 'employ' AND ID = :ID AND PW = :PW;
-- @JAServiceBroker:getLogIn
SELECT EMNAME, DEPARTCD, EMCODE, CHG_CODE, BROKER, USE_YN, KIND, STORE_NO FROM USERS WHERE ROLE = 'broker' AND ID = :ID AND PW = :PW;
-- @JAServiceChulha:getLogIn
SELECT EMNAME, DEPARTCD, EMCODE, EMCHUL_CODE FROM USERS WHERE ROLE = 'chulha' AND ID = :ID AND PW = :PW;
-- @JAServiceFarmer:getLogIn
SELECT EMNAME, DEPARTCD, EMCODE, EMCHUL_CODE FROM USERS WHERE ROLE = 'farmer' AND ID = :ID AND PW = :PW;
-- @JAServiceNojo:getLogIn
SELECT EMNAME, DEPARTCD, EMCODE, CHG_CODE FROM USERS WHERE ROLE = 'nojo' AND ID = :ID AND PW = :PW;

-- ============================== broker (농협) ==============================

-- ============================== shipper (출하사업자) and farmer (생산자) ==============================

-- ============================== employee (채용자) and union (노동조합) ==============================
