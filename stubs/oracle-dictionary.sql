-- Stand-in for Oracle's data dictionary on H2: USER_VIEWS and USER_TAB_COLUMNS over INFORMATION_SCHEMA.
create or replace view user_views as
    select table_name view_name from information_schema.views where table_schema = current_schema;
create or replace view user_tab_columns as
    select table_name, column_name from information_schema.columns where table_schema = current_schema;
